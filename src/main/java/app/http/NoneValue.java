/*
 * A stateless object, shared through the single INSTANCE constant.
 */
package app.http;

public final class NoneValue {
    public static final NoneValue INSTANCE = new NoneValue();
}
