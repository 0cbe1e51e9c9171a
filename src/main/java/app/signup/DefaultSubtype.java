/*
 * Stateless singleton sign-up event; use INSTANCE rather than new instances.
 */
package app.signup;

public final class DefaultSubtype extends SignUpEvent {
    public static final DefaultSubtype INSTANCE = new DefaultSubtype();
}
