// Stand-in for Firebase Remote Config's RemoteConfigComponent (firebase-config, not served by the registry): the
// per-namespace factory that firebase-perf's FirebasePerfRegistrar requires. Every namespace gets the one
// stand-in FirebaseRemoteConfig, which reaches no Remote Config service.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    public synchronized FirebaseRemoteConfig get(String namespace) {
        return FirebaseRemoteConfig.getInstance();
    }
}
