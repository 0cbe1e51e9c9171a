/*
 * Base type for sign-up events; it declares no members of its own.
 */
package app.signup;

public abstract class SignUpEvent {
}
