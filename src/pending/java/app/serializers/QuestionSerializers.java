/*
 * Each call to serializer returns the shared CaptureSessionCallback instance as a
 * serialization.Serializer.
 */
package app.serializers;

public final class QuestionSerializers {
    public final serialization.Serializer serializer() {
        return CaptureSessionCallback.INSTANCE;
    }
}
