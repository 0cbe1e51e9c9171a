/*
 * ApiStatus singleton, reached through INSTANCE, whose key() always returns the fixed identifier
 * check_registration_api_error.
 */
package app.signup;

public final class RegistrationApiErrorStatus extends ApiStatus {

    public static final RegistrationApiErrorStatus INSTANCE = new RegistrationApiErrorStatus();

    @Override
    public final String key() {
        return "check_registration_api_error";
    }
}
