/*
 * Holds one coin history event parsed with Gson, mapping snake_case JSON keys to Kotlin
 * properties.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class CoinHistoryEntity(
    @SerializedName("event_type") val eventType: String,
    @SerializedName("coin_type") val coinType: String,
    val quantity: Long = 0,
    @SerializedName("created_at") val createdAt: String
)
