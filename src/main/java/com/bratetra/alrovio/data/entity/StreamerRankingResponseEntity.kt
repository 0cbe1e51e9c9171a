package com.bratetra.alrovio.data.entity

/**
 * 配信者ランキングのレスポンスを表す
 *
 * @property data 配信者ランキング
 */
data class StreamerRankingResponseEntity(
    val data: StreamerRanking
)
