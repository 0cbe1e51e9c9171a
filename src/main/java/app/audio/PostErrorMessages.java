/*
 * Supplies a message string for a given integer code.
 */
package app.audio;

public interface PostErrorMessages {
    String getMessage(int i);
}
