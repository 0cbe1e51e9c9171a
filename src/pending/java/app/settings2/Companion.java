/*
 * Returns SettingsSerializer.INSTANCE from each serializer() call.
 */
package app.settings2;

import serialization.Serializer;

public final class Companion {
    public Companion() {
    }

    public final Serializer serializer() {
        return SettingsSerializer.INSTANCE;
    }
}
