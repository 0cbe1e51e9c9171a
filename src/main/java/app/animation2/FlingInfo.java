/*
 * Immutable value for one fling: its starting velocity, the distance it covers and its duration,
 * with value equality over all three fields. Floats are compared with Float.compare, so two NaN
 * fields count as equal while 0.0f and -0.0f do not.
 */
package app.animation2;

public final class FlingInfo {

    public final float distance;
    public final long duration;

    public final float initialVelocity;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) obj;
        return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        // Works out to (hash(initialVelocity) * 31 + hash(distance)) * 31 +
        // Long.hashCode(duration), so objects that are equal under equals hash alike.
        return Long.hashCode(this.duration) + app.tutorial.AppUtils.hashWithFloat(Float.hashCode(this.initialVelocity) * 31, this.distance, 31);
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ')';
    }
}
