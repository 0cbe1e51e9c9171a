package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * ランキングデータ
 *
 * @property endAt ランキングの終了時刻
 *
 */
data class StreamerRankingList(
    @SerializedName("end_at")
    val endAt: String,
    @SerializedName("items")
    val items: List<StreamerRankingItem>,
    @SerializedName("pagination")
    val pagination: PaginationEntity
)
