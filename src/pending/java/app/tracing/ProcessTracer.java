/*
 * Tracer for one process that hands out one ThreadSpan per id: it creates the span on the first
 * request and returns that same span afterwards. The span map is guarded by its own monitor.
 */
package app.tracing;

import app.collection.CollectionConstants;
import app.collection.LongObjectMap;
import app.collection.ObjectSet;

public class ProcessTracer extends TracerBase {
    public volatile ThreadSpan lastSpan;
    public volatile ThreadSpan sampledSpan;
    public final LongObjectMap spanMap;

    public ProcessTracer(TracerRoot tracerRoot, int pid, String processName) {
        // Each tracer takes the next value of the shared counter as its id.
        super(tracerRoot, ResultKey.idCounter.incrementAndGet());
        int marker = CollectionConstants.EMPTY_VALUE;
        this.spanMap = new LongObjectMap(6);
        new ObjectSet();
        tracerRoot.getClass();
    }

    public ThreadSpan getOrCreateSpan(long id, long secondaryId, String name) {
        ThreadSpan span;
        // get and put run under one lock, so a span is created only once per id even when threads
        // race. A later caller with the same id gets the first span, and its own secondaryId and
        // name are ignored.
        synchronized (this.spanMap) {
            LongObjectMap map = this.spanMap;
            span = (ThreadSpan) map.get(id);
            if (span == null) {
                span = new ThreadSpan(id, secondaryId, name, this);
                map.put(id, span);
            }
        }
        return span;
    }
}
