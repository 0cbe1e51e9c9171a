package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * StreamerRankingListの要素を表すEntity
 *
 * @property thumbs サムネイル画像URLのリスト
 */
data class StreamerRankingItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("coin_product_id")
    val coinProductId: Int,
    @SerializedName("thumbs")
    val thumbs: List<AlroVioImageUrlEntity>
)
