/*
 * Gson-mapped wrapper for a list of string arrays under timeZones, which defaults to an empty
 * list.
 */
package com.bratetra.alrovio.data.entity.response

import com.google.gson.annotations.SerializedName

@Deprecated("old")
data class TimeZones(@SerializedName("timeZones") var timeZones: MutableList<Array<String>> = ArrayList())
