/*
 * Resets the used span slots of a TraceBatch and returns the batch to the front of its owning
 * pool's deque. Each call is counted in a shared static counter, which close sets back to 0. For
 * each of the first count slots it empties events, walks the used markers, clears the used frames
 * and sets both depths to -1. A marker or frame list whose depth reached 4 or more is replaced
 * with four new entries.
 */
package tracing.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;

public final class TraceRecycler extends AbstractTracer {
    public static final TraceRecycler instance = new TraceRecycler();
    public static final AtomicInteger recycleCount = new AtomicInteger(0);

    @Override
    public final void close() {
        recycleCount.set(0);
    }

    /**
     * Each of the first count slots must be non-null, and each list must hold at least depth+1
     * entries, or get throws.
     */
    public final void recycle(TraceBatch traceBatch) {
        recycleCount.incrementAndGet();
        int count = traceBatch.count;
        for (int i = 0; i < count; i++) {
            SpanSlot spanSlot = traceBatch.spans[i];
            spanSlot.events = CollectionsKt.emptyList();
            int markerDepth = spanSlot.markerDepth;
            // A depth of -1 means nothing is in use; depth d covers indices 0 through d, so d=2
            // walks three entries.
            if (markerDepth >= 0) {
                markerDepth++;
                // Every marker slot up to the top one has to exist.
                for (int i2 = 0; i2 < markerDepth; i2++) {
                    ((ArrayList) spanSlot.markers).get(i2);
                }
                // A list that grew to depth 4 or more is dropped in favour of a new four-entry
                // list, so later reuse starts small again.
                if (spanSlot.markerDepth >= 4) {
                    ArrayList list = new ArrayList<>(4);
                    for (int i2 = 0; i2 < 4; i2++) {
                        list.add(new TraceMarker());
                    }
                    spanSlot.markers = list;
                }
                spanSlot.markerDepth = -1;
            }
            int depth = spanSlot.depth;
            if (depth >= 0) {
                depth++;
                // A frame depth of 1 clears frames 0 and 1, and the list is kept because 1 is
                // below 4.
                for (int i2 = 0; i2 < depth; i2++) {
                    TraceFrame traceFrame = (TraceFrame) ((ArrayList) spanSlot.frames).get(i2);
                    // Each used frame is emptied and given depth -1, so it reads as unused when
                    // the slot is reused.
                    traceFrame.name = null;
                    traceFrame.value = null;
                    traceFrame.depth = -1;
                }
                if (spanSlot.depth >= 4) {
                    ArrayList list = new ArrayList<>(4);
                    for (int i2 = 0; i2 < 4; i2++) {
                        list.add(new TraceFrame());
                    }
                    spanSlot.frames = list;
                }
                spanSlot.depth = -1;
            }
        }
        // count is reset only after every used slot is cleared, so a reused batch starts empty.
        traceBatch.count = 0;
        TracePool owner = traceBatch.owner;
        ArrayDeque batches = owner.batches;
        // Only tracking pools have a counter; each recycle subtracts one from it.
        if (owner.canTrack) {
            AtomicLong counter = owner.counter;
            if (counter != null) {
                counter.decrementAndGet();
            }
        }
        // The batch is added back only while the deque has fewer than 256 entries, otherwise it is
        // left out; addFirst puts the latest batch at the head.
        if (batches.size() < 256) {
            batches.addFirst(traceBatch);
        }
    }
}
