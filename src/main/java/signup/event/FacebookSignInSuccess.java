/*
 * Empty final subclass of Item that carries no data of its own.
 */
package signup.event;

public final class FacebookSignInSuccess extends Item {
}
