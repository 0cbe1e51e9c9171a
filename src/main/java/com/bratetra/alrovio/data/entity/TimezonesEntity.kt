/*
 * Holds a nested list of strings under the timezones key, empty by default.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class TimezonesEntity(
    @SerializedName("timezones")
    var timezones: List<List<String>> = emptyList()
)
