/*
 * Singleton sign-up state identified by a fixed tag string; obtain it through INSTANCE.
 */
package app.signup;

public final class RegistrationApiErrorTag extends SignUpState {
    public static final RegistrationApiErrorTag INSTANCE = new RegistrationApiErrorTag();

    @Override // app.signup.SignUpState
    public final String getTag() {
        return "check_registration_api_error";
    }
}
