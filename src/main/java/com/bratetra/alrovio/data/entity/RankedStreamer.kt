/*
 * Gson model of one streamer's entry in a ranking response. It pairs the rank and score figures
 * (cheer points, gift count, day count and time streamed) with profile and live-status fields.
 * Each property reads the snake_case JSON key named in its annotation.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class RankedStreamer(
    @SerializedName("user_id") val userId: Long,
    @SerializedName("ranking") val ranking: Int,
    @SerializedName("score_type") val scoreType: String,
    @SerializedName("name") val name: String,
    @SerializedName("thumb") val thumb: AlroVioImageUrlEntity,
    @SerializedName("following") val following: Boolean,
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("most_native_language_id") val mostNativeLanguageId: Int,
    @SerializedName("now_living") val nowLiving: Boolean,
    @SerializedName("living_live_streaming_channel_id") val livingLiveStreamingChannelId: Int,
    @SerializedName("cheer_points") val cheerPoints: Float,
    @SerializedName("gift_count") val giftCount: Int,
    @SerializedName("day_count") val dayCount: Int,
    @SerializedName("time_streamed") val timeStreamed: String
)
