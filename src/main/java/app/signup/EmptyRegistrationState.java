/*
 * A stateless SignUpResult with no fields, shared through one INSTANCE.
 */
package app.signup;

public final class EmptyRegistrationState extends SignUpResult {

    public static final EmptyRegistrationState INSTANCE = new EmptyRegistrationState();
}
