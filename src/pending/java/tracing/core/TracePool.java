/*
 * Pool that fills a deque with 256 batches from its factory lambda at construction, passing itself
 * to each call. The counter exists only when canTrack is true, and TraceRecycler decrements it
 * when it is present.
 */
package tracing.core;

import app.async.ChannelSignalLambda;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.ArrayDeque;

public final class TracePool {
    public final boolean canTrack;
    public final ChannelSignalLambda factory;
    public AtomicLong counter;
    public final ArrayDeque batches;

    public TracePool(boolean z, ChannelSignalLambda channelSignalLambda) {
        this.canTrack = z;
        this.factory = channelSignalLambda;
        if (z) {
            this.counter = new AtomicLong(0L);
        }
        this.batches = new ArrayDeque<>(256);
        for (int i = 0; i < 256; i++) {
            this.batches.addLast(this.factory.invoke(this));
        }
    }
}
