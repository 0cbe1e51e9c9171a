/*
 * Exposes a single boolean user-visible-hint flag for callers to query.
 */
package app.audio;

public interface UserVisibleHintOwner {
    boolean getUserVisibleHint();
}
