/*
 * Immutable wrapper around one long value, fixed at construction.
 */
package app.answer2;

public final class TimestampHolder {
    public final long value;

    public TimestampHolder(long value) {
        this.value = value;
    }
}
