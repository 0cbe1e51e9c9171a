/*
 * Common base for tracers. It keeps the owning root, a lock object and a MultiFactory of its own,
 * plus volatile slots that other threads can read for an exporter and a pending batch.
 */
package app.tracing;

import app.core3.MultiFactory;
import app.media.ErrorMapper;

public abstract class TracerBase implements AutoCloseable {
    public volatile ErrorMapper exporter;
    public final Object lock;
    public final MultiFactory pool;
    public volatile SpanBatch pendingBatch;
    public final TracerRoot owner;

    public TracerBase(TracerRoot parent, long id) {
        this.owner = parent;
        this.lock = new Object();
        this.pool = new MultiFactory(6);
    }

    @Override
    public final void close() {
        this.owner.getClass();
    }
}
