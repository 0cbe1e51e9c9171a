/*
 * Holds a mutable list of URL strings, empty unless given.
 */
package com.bratetra.alrovio.data.preference

/**
 * Data-class copy() shares the same list instance, not a copy.
 */
data class NotNowList(
    var urls: MutableList<String> = mutableListOf()
)
