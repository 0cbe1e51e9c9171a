/*
 * Singleton sign-up state identified by a fixed tag string; obtain it through INSTANCE.
 */
package app.signup;

public final class NotStartedInProgressTag extends SignUpState {
    public static final NotStartedInProgressTag INSTANCE = new NotStartedInProgressTag();

    @Override // app.signup.SignUpState
    public final String getTag() {
        return "check_notstarted_inprogress";
    }
}
