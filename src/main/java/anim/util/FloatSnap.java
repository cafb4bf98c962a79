package anim.util;

public abstract class FloatSnap {
    /**
     * The tolerance is inclusive: value 0.99995, target 1, tolerance 0.0001 returns 1.
     */
    static final float snapToTarget(float value, float target, float tolerance) {
        if (Math.abs(target - value) <= tolerance) {
            return target;
        }
        return value;
    }

    // Uses the default tolerance of 0.0001 when bit 2 of mask is set.
    static float snapToTargetWithDefaults(float value, float target, float tolerance, int mask, Object unused) {
        return snapToTarget(value, target, (mask & 4) != 0 ? 0.0001F : tolerance);
    }
}
