package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel as DeleteStripesTask

object LivePref : DeleteStripesTask() {
    /**
     * Reads 0 until a value has been stored.
     */
    var lastLiverCampaignDisplayed: Long by longPref(0L)
}
