/*
 * Returns used SpanBatch objects to their recycler. Each entry's tags, events and args are cleared
 * so the batch can be filled again. activeCount counts recycle calls until close resets it to
 * zero.
 */
package app.tracing;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;

public final class SpanPool extends FollowContinuation {
    public static final SpanPool instance = new SpanPool();
    public static final AtomicInteger activeCount = new AtomicInteger(0);

    @Override
    public final void close() {
        activeCount.set(0);
    }

    /** Resets every entry of the batch and hands the batch back to its recycler's pool. */
    public final void recycle(SpanBatch batch) {
        // Counts one per recycle call, not one per entry.
        activeCount.incrementAndGet();
        int size = batch.size;
        for (int i = 0; i < size; i++) {
            SpanEntry entry = batch.entries[i];
            entry.getClass();
            entry.tags = CollectionsKt.emptyList();
            int lastEvent = entry.lastEventIndex;
            // -1 means the entry used no events and skips this step; otherwise the value is the
            // highest slot used.
            if (lastEvent >= 0) {
                int eventCount = lastEvent + 1;
                for (int j = 0; j < eventCount; j++) {
                    ((TraceEvent) ((ArrayList) entry.events).get(j)).getClass();
                }
                // Shrink grown lists back to the default capacity
                if (entry.lastEventIndex >= 4) {
                    ArrayList events = new ArrayList(4);
                    for (int j = 0; j < 4; j++) {
                        events.add(new TraceEvent());
                    }
                    entry.events = events;
                }
                entry.lastEventIndex = -1;
            }
            int lastArg = entry.lastArgIndex;
            if (lastArg >= 0) {
                int argCount = lastArg + 1;
                // Only slots 0 through lastArgIndex are reset. Setting key, value and index to
                // null, null and -1 drops references to the previous span's data.
                for (int j = 0; j < argCount; j++) {
                    SpanArg arg = (SpanArg) ((ArrayList) entry.args).get(j);
                    arg.key = null;
                    arg.value = null;
                    arg.index = -1;
                }
                if (entry.lastArgIndex >= 4) {
                    ArrayList args = new ArrayList(4);
                    for (int j = 0; j < 4; j++) {
                        args.add(new SpanArg());
                    }
                    entry.args = args;
                }
                entry.lastArgIndex = -1;
            }
        }
        // With size 0, a later user of the batch sees it as empty even though the entries array is
        // kept.
        batch.size = 0;
        SpanRecycler spanRecycler = batch.recycler;
        ArrayDeque arrayDeque = spanRecycler.pool;
        // A single compareAndSet is used, so if another thread changes the count between the get
        // and the set, this decrement does not happen.
        if (spanRecycler.countEnabled) {
            AtomicLong atomicLong = spanRecycler.count;
            if (atomicLong != null) {
                long current = atomicLong.get();
                atomicLong.compareAndSet(current, current - 1);
            }
        }
        // The deque holds at most 256 batches. A batch returned while it already holds 256 is not
        // stored. addFirst puts the most recently returned batch at the head.
        if (arrayDeque.size() < 256) {
            arrayDeque.addFirst(batch);
        }
    }
}
