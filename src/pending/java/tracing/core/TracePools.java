/*
 * Holds one shared FeedFactoryArgs(9) instance, created when the class loads.
 */
package tracing.core;

import v0.FeedFactoryArgs;

public abstract class TracePools {
    public static final FeedFactoryArgs pool = new FeedFactoryArgs(9);
}
