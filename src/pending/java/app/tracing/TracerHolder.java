/*
 * Initializing this class creates the default holder against TraceRoot.root, so TraceRoot is
 * initialized first.
 */
package app.tracing;

import app.menu.OptionConverter;

public abstract class TracerHolder {
    public static final ProcessTracerHolder defaultTracer;

    static {
        TraceRoot traceRoot = TraceRoot.root;
        defaultTracer = new ProcessTracerHolder(traceRoot, new OptionConverter(10));
    }
}
