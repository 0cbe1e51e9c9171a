package com.bratetra.alrovio.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The user's translation quota: translations left, the maximum, and the hours until it refills.
 */
@Parcelize
data class TranslationEntity(
    @SerializedName("remaining_count")
    var remainingCount: Int = 0,
    @SerializedName("max_count")
    var maxCount: Int = 0,
    @SerializedName("hours_until_next_count_refresh")
    var hoursUntilNextCountRefresh: Int = 0
) : Parcelable
