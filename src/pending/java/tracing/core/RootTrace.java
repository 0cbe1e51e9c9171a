/*
 * Root trace context that is built once during static initialization. The empty process starts as
 * the default process, and one shared empty thread with ids -1 hangs under it.
 */
package tracing.core;

import app.async.ChannelSignalLambda;

public final class RootTrace extends TraceContext {
    public static final RootTrace root;
    public static ProcessTrace defaultProcess;
    public static final EmptyThread emptyThread;

    static {
        // Reading TraceRecycler.instance makes the JVM initialize TraceRecycler before the root is
        // built.
        TraceRecycler traceRecycler = TraceRecycler.instance;
        root = new RootTrace(new ChannelSignalLambda(18));
        EmptyProcess emptyProcess = new EmptyProcess(root);
        defaultProcess = emptyProcess;
        emptyThread = new EmptyThread(-1L, -1L, "Empty Thread", emptyProcess);
        TraceIds.idCounter.incrementAndGet();
    }

    public RootTrace(ChannelSignalLambda channelSignalLambda) {
        super(channelSignalLambda);
    }
}
