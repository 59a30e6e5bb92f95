package com.talretix.media.utils;

import android.animation.TypeEvaluator;

/**
 * Moves from the start value past the end value and back onto it ("kick back"), using the
 * back-out easing c * ((t / d - 1)^2 * ((s + 1) * (t / d - 1) + s) + 1) + b with overshoot s,
 * where t runs over the duration d set here.
 */
public class KickBackAnimator implements TypeEvaluator<Float> {

    private static final float OVERSHOOT = 1.70158f;
    private float mDuration = 0f;

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float d = mDuration > 0 ? mDuration : 1f;
        float t = d * fraction;
        float b = startValue;
        float c = endValue - startValue;
        float p = t / d - 1;
        return c * (p * p * ((OVERSHOOT + 1) * p + OVERSHOOT) + 1) + b;
    }
}
