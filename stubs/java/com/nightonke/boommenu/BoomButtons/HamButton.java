// Stand-in for the BoomMenu library (com.nightonke.boommenu), not the real thing.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/** A wide menu row: an image and a text. */
public class HamButton extends BoomButton {
    HamButton(Context context, Builder b) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setClickable(true);
        if (b.imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(b.imageRes);
            addView(image, new LayoutParams(pad * 6, pad * 6));
        }
        TextView text = new TextView(context);
        if (b.textRes != 0) text.setText(b.textRes);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textSize);
        text.setGravity(b.textGravity);
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public static class Builder {
        int imageRes, textRes, textGravity = Gravity.START | Gravity.CENTER_VERTICAL;
        int textSize = 15;

        public Builder normalImageRes(int res) { imageRes = res; return this; }
        public Builder normalTextRes(int res) { textRes = res; return this; }
        /**
         * Ignored here, so no sub-text line ever shows; the library's HamButton adds one below the
         * main text when this is true.
         */
        public Builder containsSubText(boolean contains) { return this; }
        public Builder textSize(int sp) { textSize = sp; return this; }
        public Builder textGravity(int gravity) { textGravity = gravity; return this; }
        /**
         * Ignored along with shadowColor; this stub draws no shadow.
         */
        public Builder shadowEffect(boolean shadow) { return this; }
        public Builder shadowColor(int color) { return this; }

        public HamButton build(Context context) {
            return new HamButton(context, this);
        }
    }
}
