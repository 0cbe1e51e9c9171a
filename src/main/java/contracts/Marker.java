/*
 * Empty interface; implementing it adds only a type and no methods.
 */
package contracts;

public interface Marker {
}
