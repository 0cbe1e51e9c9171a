/*
 * Describes one purchasable product as Gson reads it, with price kept as a string beside its
 * currency.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class OneTimeProductUnit(
        val id: Long,
        @SerializedName("android_product_id")
        val productId: String,
        val quantity: Int,
        @SerializedName("bonus_quantity")
        val bonusQuantity: Int,
        val price: String,
        val currency: String
)
