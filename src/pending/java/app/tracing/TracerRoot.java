/*
 * Base root that gives each instance a lock and a closed flag, which ProcessTracerHolder uses to
 * create the process tracer once. close resets SpanPool's active count.
 */
package app.tracing;

import app.menu.OptionConverter;

public abstract class TracerRoot implements AutoCloseable {
    public volatile boolean closed;
    public final Object lock;

    public TracerRoot(OptionConverter writerFactory) {
        SpanPool spanPool = SpanPool.instance;
        this.lock = new Object();
    }

    @Override
    public final void close() {
        SpanPool.instance.close();
    }
}
