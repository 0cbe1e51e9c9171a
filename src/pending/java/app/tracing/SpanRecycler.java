/*
 * Owns a deque of reusable objects built by its factory, which is passed this recycler. It can
 * also hold an AtomicLong count that SpanPool lowers on each return.
 */
package app.tracing;

import java.util.concurrent.atomic.AtomicLong;

import app.menu.OptionConverter;

import kotlin.collections.ArrayDeque;

public final class SpanRecycler {
    public final boolean countEnabled;
    public final OptionConverter factory;
    /**
     * Stays null when countEnabled is false; SpanPool checks both before using it.
     */
    public AtomicLong count;
    public final ArrayDeque pool;

    public SpanRecycler(boolean countEnabled, OptionConverter optionConverter) {
        this.countEnabled = countEnabled;
        this.factory = optionConverter;
        if (countEnabled) {
            this.count = new AtomicLong(0);
        }
        // Pre-fill the pool with 256 instances from the factory
        this.pool = new ArrayDeque(256);
        for (int i = 0; i < 256; i++) {
            this.pool.addLast(this.factory.invoke(this));
        }
    }
}
