/*
 * ApiStatus singleton, shared through INSTANCE, whose key is empty.
 */
package app.signup;

public final class EmptyStatus extends ApiStatus {

    public static final EmptyStatus INSTANCE = new EmptyStatus();

    @Override
    public final String key() {
        return "";
    }
}
