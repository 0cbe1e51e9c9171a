/*
 * Each call to serializer returns the shared CoinFlowStep instance as a serialization.Serializer.
 */
package app.serializers;

public final class ThreadSerializers {

    public final serialization.Serializer serializer() {
        return CoinFlowStep.INSTANCE;
    }

}
