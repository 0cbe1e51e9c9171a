package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each timezone is a list of strings; defaults to an empty list.
 */
data class TimezonesEntity(
    @b_2("timezones")
    var timezones: List<List<String>> = emptyList()
)
