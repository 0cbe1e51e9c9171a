/*
 * Models one day of streamer statistics as Gson reads them, mapping snake_case keys onto typed
 * fields, with a nested rank meter and a list of diamond-earning time entries.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Fields are declared non-null, but Gson fills them by reflection, so a missing key can still
 * leave null at runtime; times stay strings, while cheer and diamond totals are Doubles.
 */
data class DailyStreamerReport (
    @SerializedName("rank_meter")
    val rankMeter: RankMeterEntity,
    @SerializedName("time_streamed")
    val timeStreamed: String,
    @SerializedName("cheer_points")
    val cheerPoints: Double,
    @SerializedName("core_fan_count")
    val coreFanCount: Int,
    @SerializedName("follower_count")
    val followerCount: Int,
    @SerializedName("total_diamonds")
    val totalDiamonds: Double,
    @SerializedName("time_diamonds")
    val timeDiamonds: Double,
    @SerializedName("comment_count")
    val commentCount: Int,
    @SerializedName("commenter_count")
    val commenterCount: Int,
    @SerializedName("like_count")
    val likeCount: Int,
    @SerializedName("liker_count")
    val likerCount: Int,
    @SerializedName("time_viewed")
    val timeViewed: String,
    @SerializedName("viewer_count")
    val viewerCount: Int,
    @SerializedName("time_spent_earning_diamonds")
    val timeSpentEarningDiamonds: List<TimeSpentEarningDiamondEntity>
)
