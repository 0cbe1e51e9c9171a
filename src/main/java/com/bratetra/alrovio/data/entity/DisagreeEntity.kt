/*
 * Parcelable counts read from JSON: how many remain, the maximum, and the hours until the count
 * refreshes, with parcel code generated by @Parcelize.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class DisagreeEntity(
        @SerializedName("remaining_count")
        var remainingCount: Int = 0,
        @SerializedName("max_count")
        var maxCount: Int = 0,
        @SerializedName("hours_until_next_count_refresh")
        var hoursUntilNextCountRefresh: Int = 0
) : Parcelable {

    /**
     * True only while remainingCount is above zero, so a count of 0 returns false.
     */
    val canDisagree: Boolean
        get() = this.remainingCount > 0
}
