/*
 * Defines an empty final marker type; TraceRecycler creates new ones when it rebuilds a span's
 * marker list.
 */
package tracing.core;

public final class TraceMarker {
}
