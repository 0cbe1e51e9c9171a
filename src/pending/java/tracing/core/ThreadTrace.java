/*
 * Trace node for one thread, created under its process's root context; it takes the next TraceIds
 * id and keeps the thread id in threadId.
 */
package tracing.core;

public class ThreadTrace extends TraceNode {
    public final long threadId;

    public ThreadTrace(long j, long j2, String str, ProcessTrace processTrace) {
        super(processTrace.root, TraceIds.idCounter.incrementAndGet());
        this.threadId = j;
    }
}
