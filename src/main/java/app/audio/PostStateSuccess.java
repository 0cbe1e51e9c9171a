/*
 * Stateless PostState singleton; QuestionPostObserver treats it as a terminal state.
 */
package app.audio;

public final class PostStateSuccess extends PostState {
    public static final PostStateSuccess instance = new PostStateSuccess();
}
