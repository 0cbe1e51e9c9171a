// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (firebase-config, not served by the registry):
// the state of the last fetch, as firebase-perf reads it.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    int getLastFetchStatus();
}
