/*
 * The static initializer builds the single root and installs a RootProcessTracer as the starting
 * process tracer. It also sets an EmptyThreadSpan with ids -1 as the placeholder active span.
 */
package app.tracing;

import app.menu.OptionConverter;

public final class TraceRoot extends TracerRoot {
    public static final TraceRoot root;
    public static ProcessTracer processTracer;
    public static final EmptyThreadSpan activeSpan;

    static {
        // Reading this field first makes sure SpanPool is initialized before the root is built.
        SpanPool spanPool = SpanPool.instance;
        root = new TraceRoot(new OptionConverter(8));
        RootProcessTracer processTracer2 = new RootProcessTracer(root);
        processTracer = processTracer2;
        activeSpan = new EmptyThreadSpan(-1, -1, "Empty Thread", processTracer2);
        ResultKey.idCounter.incrementAndGet();
        processTracer2.owner.getClass();
    }

    public TraceRoot(OptionConverter optionConverter) {
        super(optionConverter);
    }
}
