package com.bratetra.alrovio.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A live streamer's rank meter; a user without a rank has a null rankId.
 */
@Parcelize
data class RankMeterEntity(
    @SerializedName("rank_id")
    var rankId: Int? = null
) : Parcelable
