/*
 * Fan-status counters read from JSON through Gson field names and passed between Android
 * components as a Parcelable. The nested condition type repeats the same four counters and adds
 * progress fields.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import com.google.gson.annotations.SerializedName

@Parcelize
@TypeParceler<SpiritLevel?, SpiritLevelParceler>()
data class UserFanStatusEntity(
    @SerializedName("coins_spent")
    var coinsSpent: Int = 0,
    @SerializedName("comments_count")
    var commentsCount: Int = 0,
    @SerializedName("days_watched")
    var daysWatched: Int = 0,
    @SerializedName("minutes_watched")
    var minutesWatched: Int = 0,
    @SerializedName("spirit_level_id")
    var spiritLevelId: SpiritLevel?,
    @SerializedName("level_up_conditions")
    var levelUpConditions: List<UserFanLevelUpCondition>
) : Parcelable {

    // Parcelable itself so each entry in levelUpConditions can be written into the outer parcel.
    @Parcelize
    data class UserFanLevelUpCondition(
        @SerializedName("coins_spent")
        var coinsSpent: Int = 0,
        @SerializedName("comments_count")
        var commentsCount: Int = 0,
        @SerializedName("days_watched")
        var daysWatched: Int = 0,
        @SerializedName("minutes_watched")
        var minutesWatched: Int = 0,
        @SerializedName("progress_status")
        var progressStatus: String = "",
        @SerializedName("progress_status_numeric")
        var progressStatusNumeric: Double? = 0.0
    ) : Parcelable
}
