/*
 * Computes a ripple radius from a packed size. The result is half of what PackedSize.unpackSize
 * returns for that size, plus the fixed radius converted to pixels when the ripple is bounded.
 */
package app.coroutine;

import geometry.PackedSize;
import units.DensityScope;

public abstract class RippleMath {
    public static final float defaultRadius;

    static {
        defaultRadius = 10;
    }

    public static final float computeRadius(DensityScope density, boolean bounded, long size) {
        long packedSize = size & 4294967295L;
        // The high 32 bits hold width and the low 32 bits hold height as float bits. They are
        // packed back in the same positions before unpacking.
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) packedSize);
        float unpackSize = PackedSize.unpackSize((Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32)) / 2.0f;
        if (bounded) {
            return density.toPx(defaultRadius) + unpackSize;
        }
        return unpackSize;
    }
}
