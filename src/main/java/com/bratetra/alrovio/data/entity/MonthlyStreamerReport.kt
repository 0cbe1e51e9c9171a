/*
 * Holds one month of a streamer's report as Gson parses it, binding each property to its
 * snake_case JSON key through SerializedName and keeping the diamond-earning time breakdown as a
 * nested list.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The time_streamed and time_viewed durations stay as raw strings, while cheer and diamond totals
 * use Double so fractional values survive. Gson fills properties by reflection, so a missing key
 * can leave a non-null property holding null.
 */
data class MonthlyStreamerReport (
    @SerializedName("last_rank_id") val lastRankId: RankId,
    @SerializedName("best_rank_id") val bestRankId: RankId,
    @SerializedName("time_streamed") val timeStreamed: String,
    @SerializedName("cheer_points") val cheerPoints: Double,
    @SerializedName("days_streamed") val daysStreamed: Int,
    @SerializedName("core_fan_count") val coreFanCount: Int,
    @SerializedName("follower_count") val followerCount: Int,
    @SerializedName("total_diamonds") val totalDiamonds: Double,
    @SerializedName("time_diamonds") val timeDiamonds: Double,
    @SerializedName("comment_count") val commentCount: Int,
    @SerializedName("commenter_count") val commenterCount: Int,
    @SerializedName("like_count") val likeCount: Int,
    @SerializedName("liker_count") val likerCount: Int,
    @SerializedName("time_viewed") val timeViewed: String,
    @SerializedName("viewer_count") val viewerCount: Int,
    @SerializedName("time_spent_earning_diamonds")
    val timeSpentEarningDiamonds: List<TimeSpentEarningDiamondEntity>
)
