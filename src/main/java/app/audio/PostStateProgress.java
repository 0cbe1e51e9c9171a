/*
 * Four shared instances of one PostState subtype that has no fields. Because equals is not
 * overridden, they differ only by identity, so compare them with ==.
 */
package app.audio;

public final class PostStateProgress extends PostState {
    public static final PostStateProgress pending = new PostStateProgress();
    public static final PostStateProgress running = new PostStateProgress();
    public static final PostStateProgress completed = new PostStateProgress();
    public static final PostStateProgress cancelled = new PostStateProgress();
}
