// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (firebase-config, not served by the registry):
// one value, as firebase-perf reads it.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();

    double asDouble();

    String asString();

    boolean asBoolean();

    int getSource();
}
