package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A user's coin balance: the total, and how much of it was given free and how much was paid for.
 */
data class UserCoinEntity(
    @SerializedName("total_coins")
    var totalCoins: Long = 0L,
    @SerializedName("free_coins")
    var freeCoins: Long = 0L,
    @SerializedName("paid_coins")
    var paidCoins: Long = 0L
)
