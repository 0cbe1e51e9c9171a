/*
 * Defines one callback that receives an EventProvider to read a value from.
 */
package app.callbacks2;

public interface EventConsumer {
	public void accept(EventProvider provider);
}
