/*
 * Each call to serializer returns the shared AnswerSerializer instance.
 */
package app.serializers;

public final class AnswerSerializers {
    public final serialization.Serializer serializer() {
        return AnswerSerializer.INSTANCE;
    }
}
