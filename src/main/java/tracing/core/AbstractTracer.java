/*
 * Declares an empty abstract AutoCloseable base, so each concrete subclass must supply close
 * itself.
 */
package tracing.core;

public abstract class AbstractTracer implements AutoCloseable {
}
