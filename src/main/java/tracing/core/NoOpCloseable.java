/*
 * Provides one shared AutoCloseable instance whose close call has no effect and throws nothing.
 */
package tracing.core;

public final class NoOpCloseable implements AutoCloseable {
    public static final NoOpCloseable instance = new NoOpCloseable();

    @Override
    public final void close() {
    }
}
