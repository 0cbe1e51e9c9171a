package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * 配信者ランキングを表すクラス
 *
 * @property endAt ランキングの集計期間の終了時間を示す
 * @property rankedStreamers ランキングに登録された配信情報を表すオブジェクトの配列
 * @property pagination ページネーションを表すオブジェクト
 *
 */
data class StreamerRanking(
    @SerializedName("end_at")
    val endAt: String,
    @SerializedName("ranked_streamers")
    val rankedStreamers: List<RankedStreamer>,
    val pagination: PaginationEntity
)
