package com.bratetra.alrovio.util

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Asks Play services whether they are usable on this device, then runs onSuccess, or
 * onUnavailability with the availability, its error code and the request code under which a
 * resolution dialog reports back.
 */
object GoogleApiChecker {
    const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

    fun checkAvailability(onSuccess: () -> Unit, onUnavailability: (GoogleApiAvailability, Int, Int) -> Unit) {
        val availability = GoogleApiAvailability.getInstance()
        val resultCode = availability.isGooglePlayServicesAvailable(PreferencesManager.context)
        if (resultCode == ConnectionResult.SUCCESS) {
            onSuccess()
        } else {
            onUnavailability(availability, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
        }
    }
}
