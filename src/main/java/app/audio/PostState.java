/*
 * Common base type for post states; it declares no members itself.
 */
package app.audio;

public abstract class PostState {
}
