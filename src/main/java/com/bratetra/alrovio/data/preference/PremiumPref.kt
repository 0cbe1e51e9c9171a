/*
 * Kotpref-backed preferences holding premium promotion state: shown-promotion ids and flags, a
 * campaign-availability flag, a campaign extension counter with named levels, and a stored year,
 * month and day.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object PremiumPref: KotprefModel() {

    /**
     * Defaults to -1 until an id is stored.
     */
    var premiumTrial1MonthAdAlreadyShowedId by intPref(-1)
    var premiumTrial1MonthAdAlreadyShowed by booleanPref(false)

    var fullscreenWelroDorId by intPref(-1)
    var fullscreenWelroDorShouldShow by booleanPref(true)
    var premiumCampaignAvailable by booleanPref(false)

    var campaignExtensionsCount by intPref(0)
    var year by intPref(2019)
    var month by intPref( 12)
    var day by intPref(1)

    const val EXTENSIONS_NONE = 0
    const val EXTENSIONS_FIRST = 1
    const val EXTENSIONS_SECOND = 2
}
