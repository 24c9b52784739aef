package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): how far a chart's values are grown in
 * (phase 0 to 1). {@link #mListener} redraws the chart on each animation step.
 */
public class ChartAnimator {

    protected final ValueAnimator.AnimatorUpdateListener mListener;

    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phase) {
        phaseY = Math.max(0f, Math.min(1f, phase));
    }

    /** Grows the values in over the given time. */
    public void animateY(int durationMillis) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(mListener);
        animator.start();
    }
}
