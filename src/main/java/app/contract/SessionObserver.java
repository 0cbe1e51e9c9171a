/*
 * Declares an interface with no members, so implementing it only gives a class this type.
 */
package app.contract;

public interface SessionObserver {
}
