package com.galvafen.oynakazan.loginconcept;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionValues;

/**
 * Turns the target from its rotation at the transition's start to the end angle set.
 */
public class Rotate extends Transition {

    private static final String ROTATION = "oynakazan:rotate:rotation";

    private float endAngle;

    public void setEndAngle(float endAngle) {
        this.endAngle = endAngle;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        transitionValues.values.put(ROTATION, transitionValues.view.getRotation());
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        // The end is the angle asked for, not the view's own rotation, which the caller leaves.
        transitionValues.values.put(ROTATION, endAngle);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null) return null;
        float start = (Float) startValues.values.get(ROTATION);
        float end = (Float) endValues.values.get(ROTATION);
        return start == end ? null : ObjectAnimator.ofFloat(endValues.view, View.ROTATION, start, end);
    }
}
