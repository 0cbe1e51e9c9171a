/*
 * Saves and restores a ProfileFragment's currentUserId as a long in a state Bundle, using an
 * Icepick helper keyed by this class's name prefix.
 */
package com.bratetra.alrovio.ui.profile

import android.os.Bundle

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

// Icepick looks this class up by name, so it keeps the generated name.
class `ProfileFragment$$Icepick`<T : ProfileFragment> : Injector.Object<T>() {

    override fun restore(target: T?, state: Bundle?) {
        // With no saved bundle, neither this field nor the superclass state is restored.
        if (state == null) return
        target!!.currentUserId = H.getLong(state, "currentUserId")
        super.restore(target, state)
    }

    override fun save(target: T?, state: Bundle?) {
        // Superclass state is written first, while restore reads this field before calling super.
        super.save(target, state)
        H.putLong(state, "currentUserId", target!!.currentUserId)
    }

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("com.bratetra.alrovio.ui.profile.ProfileFragment\$\$Icepick.", BUNDLERS)
    }
}
