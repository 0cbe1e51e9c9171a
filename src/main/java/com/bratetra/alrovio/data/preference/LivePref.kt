/*
 * Persists one Long, default 0, for the last liver campaign displayed.
 */
package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel

object LivePref : KotprefModel() {
    var lastLiverCampaignDisplayed: Long by longPref(0L)
}
