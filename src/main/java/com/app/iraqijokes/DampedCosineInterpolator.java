/*
 * Maps animation progress t to 1 − e^(−t/damping)·cos(frequency·t), so output starts at 0 when t
 * is 0 and swings around 1 with shrinking swings.
 */
package com.app.iraqijokes;

import android.view.animation.Interpolator;

//Damped Cosine interpolator
class DampedCosineInterpolator implements Interpolator {

    private double damping;
    private double frequency;

    DampedCosineInterpolator(double damping, double frequency){
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        double exp = Math.pow(Math.E, -input / damping);
        return (float) (exp * -1 * Math.cos(frequency * input) + 1);
    }
}
