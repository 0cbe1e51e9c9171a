/*
 * Stateless PostState subtype; callers share the single instance.
 */
package app.audio;

public final class PostStateNone extends PostState {
    public static final PostStateNone instance = new PostStateNone();
}
