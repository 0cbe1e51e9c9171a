/*
 * Empty abstract base type that FacebookSignInSuccess extends.
 */
package signup.event;

public abstract class Item {
}
