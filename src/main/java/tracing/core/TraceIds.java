/*
 * Holds the process-wide atomic id counter that trace nodes increment; the first incrementAndGet
 * returns 43.
 */
package tracing.core;

import java.util.concurrent.atomic.AtomicLong;

public abstract class TraceIds {
    public static final AtomicLong idCounter = new AtomicLong(42L);
}
