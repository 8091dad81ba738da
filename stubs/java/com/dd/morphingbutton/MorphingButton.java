// Stand-in for the MorphingButton library (com.dd.morphingbutton), not the real thing.
package com.dd.morphingbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;

/** A Button that takes on the size, shape, colours, text and icon given in its Params. */
public class MorphingButton extends Button {

    public MorphingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the params at once (the duration is kept but no animation is run). */
    public void morph(Params p) {
        // Applies every param at once and never animates, unlike the MorphingButton library, whose
        // morph animates the change over the given duration.
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, shape(p.colorPressed, p.cornerRadius));
        bg.addState(new int[]{}, shape(p.color, p.cornerRadius));
        setBackground(bg);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && (p.width > 0 || p.height > 0)) {
            if (p.width > 0) lp.width = p.width;
            if (p.height > 0) lp.height = p.height;
            setLayoutParams(lp);
        }
        if (p.text != null) setText(p.text);
        setCompoundDrawablesWithIntrinsicBounds(p.icon, 0, 0, 0);
    }

    private static GradientDrawable shape(int color, int radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }

    public static class Params {
        int duration, cornerRadius, width, height, color, colorPressed, icon;
        String text;

        private Params() {}

        public static Params create() { return new Params(); }

        public Params duration(int ms) { duration = ms; return this; }
        public Params cornerRadius(int px) { cornerRadius = px; return this; }
        public Params width(int px) { width = px; return this; }
        public Params height(int px) { height = px; return this; }
        public Params color(int c) { color = c; return this; }
        public Params colorPressed(int c) { colorPressed = c; return this; }
        public Params icon(int res) { icon = res; return this; }
        public Params text(String t) { text = t; return this; }
    }
}
