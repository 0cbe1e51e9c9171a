/*
 * Declares a final subclass of DeleteStripesTask that adds no members.
 */
package app.util4;

public final class Placeholder extends DeleteStripesTask {
}
