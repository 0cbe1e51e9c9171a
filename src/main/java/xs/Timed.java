/*
 * Immutable record of a value paired with a time and its TimeUnit, with equality and hashing over
 * all three. A null value or unit fails at construction with a NullPointerException naming the
 * field.
 */
package xs;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Timed {
    public final TimeUnit unit;
    public final Object value;
    public final long time;

    public Timed(Object value, long time, TimeUnit unit) {
        Objects.requireNonNull(value, "value is null");
        this.value = value;
        this.time = time;
        Objects.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Timed) {
            Timed timed = (Timed) obj;
            if (Objects.equals(this.value, timed.value) && this.time == timed.time && Objects.equals(this.unit, timed.unit)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // time is folded into an int by XOR with itself shifted right 31 bits, then combined as
        // ((fold + value.hashCode() * 31) * 31) + unit.hashCode().
        long t = this.time;
        return this.unit.hashCode() + ((((int) (t ^ (t >>> 31))) + (this.value.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }
}
