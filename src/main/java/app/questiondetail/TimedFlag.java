/*
 * Holds an immutable enabled flag with start and end times; the constructor takes both times first
 * and the flag last.
 */
package app.questiondetail;

public final class TimedFlag {

    public final boolean enabled;

    public final long startTime;

    public final long endTime;

    public TimedFlag(long j, long j2, boolean z) {
        this.enabled = z;
        this.startTime = j;
        this.endTime = j2;
    }
}
