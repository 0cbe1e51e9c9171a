/*
 * Each call to serializer returns the shared MessageSerializer instance.
 */
package app.serializers;

public final class MessageSerializers {
    public final serialization.Serializer serializer() {
        return MessageSerializer.INSTANCE;
    }
}
