/*
 * Abstract trace context with a volatile started flag and a lock, which ProcessHolder uses to
 * create the default process once. Closing any context resets the shared TraceRecycler's recycle
 * count to 0.
 */
package tracing.core;

import app.async.ChannelSignalLambda;

public abstract class TraceContext implements AutoCloseable {
    public volatile boolean started;
    public final Object lock;

    public TraceContext(ChannelSignalLambda channelSignalLambda) {
        TraceRecycler traceRecycler = TraceRecycler.instance;
        this.lock = new Object();
    }

    @Override
    public final void close() {
        TraceRecycler.instance.close();
    }
}
