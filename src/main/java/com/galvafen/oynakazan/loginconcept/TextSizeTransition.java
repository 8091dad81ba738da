/*
 * Animates a TextView's text size in pixels. Both capture calls record getTextSize, and
 * createAnimator drives a custom property that reads and writes that same pixel value. Views that
 * are not TextViews record nothing, so they get no animator.
 */
package com.galvafen.oynakazan.loginconcept;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionValues;

/**
 * Animates a TextView's text size (in pixels) from the start of the transition to its end.
 */
public class TextSizeTransition extends Transition {

    private static final String TEXT_SIZE = "oynakazan:textsize:size";

    /**
     * The setter uses COMPLEX_UNIT_PX, so the pixel values that getTextSize returns are written
     * back without any scaling.
     */
    private static final Property<TextView, Float> SIZE = new Property<TextView, Float>(Float.class, "textSize") {
        @Override
        public Float get(TextView view) {
            return view.getTextSize();
        }

        @Override
        public void set(TextView view, Float value) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
        }
    };

    private void captureValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof TextView)
            transitionValues.values.put(TEXT_SIZE, ((TextView) transitionValues.view).getTextSize());
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // There is no animator when either side is missing, such as a view that was added or
        // removed, or when the view is not a TextView.
        if (startValues == null || endValues == null
                || !startValues.values.containsKey(TEXT_SIZE) || !endValues.values.containsKey(TEXT_SIZE))
            return null;
        float start = (Float) startValues.values.get(TEXT_SIZE);
        float end = (Float) endValues.values.get(TEXT_SIZE);
        // Equal sizes return null, so a caption whose size did not change is left alone.
        if (start == end) return null;
        TextView view = (TextView) endValues.view;
        // The end value is captured after the caller has already set the new size, so the view is
        // put back to the start size first. This way the animation visibly begins from the start
        // size.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, start);
        return ObjectAnimator.ofFloat(view, SIZE, start, end);
    }
}
