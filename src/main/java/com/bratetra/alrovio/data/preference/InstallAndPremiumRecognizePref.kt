/*
 * Stores two flags: firstBoot, true until changed, and meetPremiumLP, which defaults to false.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object InstallAndPremiumRecognizePref : KotprefModel() {

    /**
     * インストール以降、初回起動か
     */
    var firstBoot: Boolean by booleanPref(true)

    /**
     * プレミアム LP 表示実績
     */
    var meetPremiumLP: Boolean by booleanPref()
}
