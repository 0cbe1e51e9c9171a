/*
 * Payout amount and status; quantity defaults to zero and paidOut defaults to true.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class DiamondPayoutEntity(
        val quantity: Float = 0F,
        @SerializedName("paid_out") val paidOut: Boolean = true
)
