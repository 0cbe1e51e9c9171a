/*
 * Base type for sign-up states, each identified by the string from getTag.
 */
package app.signup;

public abstract class SignUpState {
    public abstract String getTag();
}
