/*
 * Trace node for one process that maps thread ids to ThreadTrace nodes. Each instance takes the
 * next id from TraceIds. getOrCreateThread returns the node already stored for an id, or creates,
 * stores and returns a new one.
 */
package tracing.core;

import collection.CollectionDefaults;
import collection.LongMap;
import collection.Registry;

public class ProcessTrace extends TraceNode {
    public volatile ThreadTrace lastThread;
    public volatile ThreadTrace previousThread;
    public final LongMap threads;

    public ProcessTrace(TraceContext traceContext, int i, String str) {
        super(traceContext, TraceIds.idCounter.incrementAndGet());
        int sentinel = CollectionDefaults.sentinel;
        this.threads = new LongMap(6);
        new Registry();
    }

    public ThreadTrace getOrCreateThread(long j, long j2, String str) {
        ThreadTrace threadTrace;
        // Lookup and insert run under one lock on the map, so concurrent callers asking for the
        // same id all get the same ThreadTrace. j2 and str reach the constructor only when a node
        // is created.
        synchronized (this.threads) {
            LongMap threadMap = this.threads;
            Object threadTrace2 = threadMap.get(j);
            if (threadTrace2 == null) {
                ThreadTrace threadTrace3 = new ThreadTrace(j, j2, str, this);
                threadMap.put(j, threadTrace3);
                threadTrace2 = threadTrace3;
            }
            threadTrace = (ThreadTrace) threadTrace2;
        }
        return threadTrace;
    }
}
