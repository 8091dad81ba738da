/*
 * Builds twelve wheel items labelled "0" to "11", each with a random icon and a random opaque
 * color, and exposes them through getData.
 */
package com.galvafen.oynakazan.versus;

import android.graphics.Color;

import com.galvafen.oynakazan.wheelOptions.wheelIcons;
import com.github.lzyzsd.randomcolor.RandomColor;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.model.LuckyItem;

public class versus_wheelItems {

    private List<LuckyItem> data = new ArrayList<>();
    private Random rnd = new Random();

    public versus_wheelItems() {
        // i <= 11 gives twelve items, indexes 0 through 11.
        for (int i = 0; i <= 11; i++) {
            LuckyItem luckyItem = new LuckyItem();
            luckyItem.text = ""+i;
            luckyItem.icon = generateIcon();
            luckyItem.color = generateColor();
            data.add(luckyItem);
        }
    }

    private int generateColor() {
        // Alpha is fixed at 255, so every color is opaque; each channel is drawn from 0..255.
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }

    /**
     * Uses the RandomColor library instead of raw channels; the constructor does not call it.
     */
    public int generateColorForWhell(){
        RandomColor randomColor = new RandomColor();
        return randomColor.randomColor();
    }

    private int generateIcon() {
        wheelIcons icons = new wheelIcons();
        // Picks a uniform index in 0..size-1; an empty icon list would make nextInt throw
        // IllegalArgumentException.
        return  icons.getIcons().get(rnd.nextInt(icons.getIcons().size()));
    }

    /**
     * Returns the list held by this object, so changes made through it affect later calls.
     */
    public List<LuckyItem> getData() {
        return data;
    }
}
