package com.bratetra.alrovio

import android.os.Bundle
import timber.log.Timber

/**
 * Sends the app's analytics events (a screen opened, a button tapped) by name, with optional
 * parameters. The analytics service is not part of this build, so each event goes to the app log
 * under the tag "FirebaseEvent".
 */
object FirebaseEvent {
    @JvmStatic
    @JvmOverloads
    fun sendEvent(eventName: String, params: Bundle? = null) {
        Timber.tag("FirebaseEvent").i("%s %s", eventName, params?.keySet()?.associateWith { params.get(it) } ?: emptyMap<String, Any?>())
    }
}
