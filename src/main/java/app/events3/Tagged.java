/*
 * Empty marker interface with no methods or constants of its own.
 */
package app.events3;

public interface Tagged {
}
