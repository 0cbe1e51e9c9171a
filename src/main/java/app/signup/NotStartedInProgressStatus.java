/*
 * ApiStatus singleton, reached through INSTANCE, whose key() always returns the fixed identifier
 * check_notstarted_inprogress.
 */
package app.signup;

public final class NotStartedInProgressStatus extends ApiStatus {

    public static final NotStartedInProgressStatus INSTANCE = new NotStartedInProgressStatus();

    @Override
    public final String key() {
        return "check_notstarted_inprogress";
    }
}
