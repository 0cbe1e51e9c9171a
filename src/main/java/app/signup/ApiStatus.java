package app.signup;

/**
 * Base for status singletons; each subclass returns one fixed key.
 */
public abstract class ApiStatus {

    /**
     * Key identifying this status.
     */
    public abstract String key();
}
