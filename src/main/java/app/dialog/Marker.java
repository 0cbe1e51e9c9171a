/*
 * Empty interface with no members; implementing it just tags a type.
 */
package app.dialog;

public interface Marker {
}
