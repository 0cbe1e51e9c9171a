/*
 * Picks a user's A/B/C test group: a stored group name is used when non-empty, otherwise users
 * split by id modulo three.
 */
package com.bratetra.alrovio.data.remoteconfig

import abtest.AbGroup
import java.util.Locale
import konfig.PreferenceStore
import konfigdelegate.stringKey

object AbTestKonfig :
    PreferenceStore {

    val fabAbcResultVer1 by stringKey("fab_abc_result_ver_1", "")

    fun getABC(userId: Long) =
        when (fabAbcResultVer1.isEmpty()) {
            // Unknown group names fall back to A
            false -> fabAbcResultVer1.let { name ->
                AbGroup.values().firstOrNull { it.toString() == name.uppercase(Locale.ROOT) } ?: AbGroup.A
            }
            else -> when (userId % 3) {
                // User 7 gives 1, so B; negative ids with a nonzero remainder fall to C.
                0L -> AbGroup.A
                1L -> AbGroup.B
                else -> AbGroup.C
            }
        }
}
