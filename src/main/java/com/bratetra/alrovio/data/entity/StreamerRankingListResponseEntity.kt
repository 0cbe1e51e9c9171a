package com.bratetra.alrovio.data.entity

/**
 * ランキングリストのレスポンスを表す
 *
 * @property data ランキングリスト
 */
data class StreamerRankingListResponseEntity(
    val data: StreamerRankingList
)
