/*
 * Each call to serializer returns the shared ActivityCallback instance as a
 * serialization.Serializer.
 */
package app.serializers;

public final class ProfileSerializers {
    public final serialization.Serializer serializer() {
        return ActivityCallback.INSTANCE;
    }
}
