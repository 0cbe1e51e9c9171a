// Stand-in for Firebase Remote Config's Kotlin extension (firebase-config-ktx, not served by the
// registry): the Remote Config instance of the default Firebase app.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
