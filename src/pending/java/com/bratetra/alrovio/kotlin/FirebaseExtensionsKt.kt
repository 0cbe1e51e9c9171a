package com.bratetra.alrovio.kotlin

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bratetra.alrovio.AppController

/**
 * config.b() always runs before the caller's callback, so the callback sees state after that call.
 */
fun success(success: (Task<Void>) -> Unit, config: FirebaseRemoteConfig): OnSuccessListener<Task<Void>> =
        OnSuccessListener { task -> config.b(); success(task) }

/**
 * The config defaults to the app-wide remote config held by AppController.
 */
fun complete(complete: (Task<Void>) -> Unit,
             config: FirebaseRemoteConfig = AppController.getInstance().remoteConfig): OnCompleteListener<Void> =
        OnCompleteListener { task ->
            config.b()
            complete(task)
        }

fun FirebaseRemoteConfig.fetchAlways(): Task<Void> =
        this.a(0)
