/*
 * Returns the shared SearchOptionsSerializer instance on every call.
 */
package app.config;

import at.a_2;

public final class SerializerAccessor {
    public final a_2 serializer() {
        return SearchOptionsSerializer.instance;
    }
}
