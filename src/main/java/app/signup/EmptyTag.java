/*
 * Singleton sign-up state whose tag is the empty string.
 */
package app.signup;

public final class EmptyTag extends SignUpState {
    public static final EmptyTag INSTANCE = new EmptyTag();

    @Override // app.signup.SignUpState
    public final String getTag() {
        return "";
    }
}
