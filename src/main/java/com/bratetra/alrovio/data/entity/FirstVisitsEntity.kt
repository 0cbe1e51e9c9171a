/*
 * Gson model of first-visit data: a first_visit flag and a live_joined_count integer.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class FirstVisitsEntity(

    @SerializedName("first_visit")
    val firstVisit: Boolean,

    @SerializedName("live_joined_count")
    val liveJoinedCount: Int
)
