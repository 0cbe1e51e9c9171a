package com.bratetra.alrovio.data.preference

/**
 * Stored as JSON by CylaVanNotificationHistoryPref; declared var so trimming can replace
 * the list.
 */
data class CylaVanNotificationHistoryPrefObj(
    var notifiedIds: MutableList<Long> = mutableListOf()
)
