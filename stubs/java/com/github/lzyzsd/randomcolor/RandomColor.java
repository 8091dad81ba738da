// Stand-in for the RandomColor library (com.github.lzyzsd.randomcolor), not the real thing.
package com.github.lzyzsd.randomcolor;

import android.graphics.Color;

import java.util.Random;

/** Picks bright, opaque colours of a random hue. */
public class RandomColor {
    private final Random random = new Random();

    public int randomColor() {
        float hue = random.nextInt(360);
        float saturation = 0.55f + random.nextFloat() * 0.45f;
        float value = 0.7f + random.nextFloat() * 0.3f;
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }
}
