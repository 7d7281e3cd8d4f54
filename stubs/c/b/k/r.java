package c.b.k;

import androidx.core.math.MathUtils;

/**
 * Stand-in for a minified host of clamp: the value kept within min and max.
 */
public final class r {
    private r() {
    }

    public static float a(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }
}
