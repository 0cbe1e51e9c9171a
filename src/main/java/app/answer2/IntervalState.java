/*
 * Immutable holder of two long bounds and a flag; nothing checks that start is not after end.
 */
package app.answer2;

public final class IntervalState {
    public final boolean flag;
    public final long start;
    public final long end;

    public IntervalState(long start, long end, boolean flag) {
        this.flag = flag;
        this.start = start;
        this.end = end;
    }
}
