/*
 * Debug switches kept as plain in-memory fields on a KotprefModel singleton.
 */
package com.bratetra.alrovio.data.preference

import android.content.Context
import com.chibatching.kotpref.KotprefModel

object DebugMenuPref : KotprefModel() {

    var sendLog = true

    var isForcePremium = false

    var isForceUpdateNativeLanguage = false

    /**
     * Ignores the context and always returns false.
     */
    fun isLocalServer(context: Context) = false
}
