/*
 * Each call to serializer returns the shared AccountSerializer instance.
 */
package app.serializers;

public final class AccountSerializers {
    public final serialization.Serializer serializer() {
        return AccountSerializer.INSTANCE;
    }
}
