package com.bratetra.alrovio.kotlin

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * config.activate() always runs before the caller's callback, so the callback sees state after that call.
 */
fun success(success: (Task<Void>) -> Unit, config: FirebaseRemoteConfig): OnSuccessListener<Task<Void>> =
        OnSuccessListener { task -> config.activate(); success(task) }

/**
 * The config defaults to the app-wide remote config.
 */
fun complete(complete: (Task<Void>) -> Unit,
             config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()): OnCompleteListener<Void> =
        OnCompleteListener { task ->
            config.activate().addOnCompleteListener { complete(task) }
        }

fun FirebaseRemoteConfig.fetchAlways(): Task<Void> =
        this.fetch(0)
