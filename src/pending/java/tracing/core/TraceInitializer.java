/*
 * Creates the shared ProcessHolder for the root context when the class first loads.
 */
package tracing.core;

import app.async.ChannelSignalLambda;

public abstract class TraceInitializer {
    public static final ProcessHolder processTrace = new ProcessHolder(RootTrace.root, new ChannelSignalLambda(20));
}
