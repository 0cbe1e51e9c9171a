/*
 * Base trace node that keeps its owning context, its own lock object and its own
 * FeedFactoryArgs(9) instance. It also has volatile sink and buffer slots, and its close does
 * nothing.
 */
package tracing.core;

import app.compat.TaggedHolder;
import v0.FeedFactoryArgs;

public abstract class TraceNode implements AutoCloseable {
    public volatile TaggedHolder sink;
    public volatile TraceBatch buffer;
    public final TraceContext root;
    public final Object lock;
    public final FeedFactoryArgs pool;

    public TraceNode(TraceContext traceContext, long j) {
        this.root = traceContext;
        this.lock = new Object();
        this.pool = new FeedFactoryArgs(9);
    }

    @Override
    public final void close() {
    }
}
