/*
 * Corner size expressed as a fraction of a rectangle's shorter side. Equality and the hash depend
 * only on that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float fraction;

    public RelativeCornerSize(float f) {
        this.fraction = f;
    }

    @Override // unnamed.CornerSize
    public final float getCornerSize(RectF rect) {
        // Example: a 100 by 40 rectangle with fraction 0.25 gives 40 times 0.25, which is 10.
        return Math.min(rect.width(), rect.height()) * this.fraction;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares with float ==, so a NaN fraction equals only the same instance.
        return (obj instanceof RelativeCornerSize) && this.fraction == ((RelativeCornerSize) obj).fraction;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.fraction)});
    }
}
