/*
 * Lets the caption switch between normal and quarter-turned text through one flag. setVerticalText
 * stores the flag and asks for a new measure and a redraw. In vertical mode, onMeasure and onDraw
 * replace the usual path with swapped dimensions and a rotated canvas; otherwise both methods hand
 * off to AppCompatTextView.
 */
package com.galvafen.oynakazan.loginconcept;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * The pages' caption. When vertical, it measures with width and height swapped and draws its text
 * turned by -90 degrees, reading upwards.
 */
public class VerticalTextView extends AppCompatTextView {

    private boolean vertical;

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVerticalText(boolean vertical) {
        this.vertical = vertical;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!vertical) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The view is measured as a horizontal one with the specs exchanged, and then the result
        // is swapped back. For example, text measuring 200 by 40 ends up as 40 by 200.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a text layout there is nothing to turn, so normal drawing is used.
        if (!vertical || getLayout() == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // The colour and drawable state are set by hand here, because this branch skips
        // super.onDraw.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        canvas.save();
        // Moving the origin to the bottom-left corner and then turning by -90 makes x run upward
        // along the left edge. The padding translation is then applied in that turned frame.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
