/*
 * Fixed array of span slots belonging to a TracePool; count says how many leading slots are in
 * use, and TraceRecycler sets it back to 0.
 */
package tracing.core;

public final class TraceBatch {
    public final TracePool owner;
    public final SpanSlot[] spans;
    public volatile int count;

    public TraceBatch(TracePool tracePool, SpanSlot[] spanSlotArr) {
        this.owner = tracePool;
        this.spans = spanSlotArr;
        this.count = 0;
    }
}
