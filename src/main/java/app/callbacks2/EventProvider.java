/*
 * Defines a single method that yields an untyped Object value on demand.
 */
package app.callbacks2;

public interface EventProvider {
	public Object get();
}
