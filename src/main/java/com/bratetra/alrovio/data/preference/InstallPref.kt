/*
 * Records the installed version name and the one before it, and re-enables update recommendations
 * whenever the version changes.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object InstallPref : KotprefModel() {
    var appVersion: String by stringPref("")
    var oldVersion: String by stringPref("")

    fun isNewUser(): Boolean {
        return oldVersion.isEmpty()
    }

    /* Update recommendation */
    var suppressUpdateRecommendation: Boolean by booleanPref(false)

    fun isVersionChanged(versionName: String): Boolean {
        return appVersion != versionName
    }

    fun ensureCurrentVersion(versionName: String) {
        if (isVersionChanged(versionName)) {
            suppressUpdateRecommendation = false

            // Copied before overwriting, so on a first run oldVersion stays empty and isNewUser
            // stays true.
            oldVersion = appVersion
            appVersion = versionName
        }
    }
}
