/*
 * Wraps the payout object read from the key "diamond_payout"; null when absent.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class DiamondPayoutDataEntity(
        @SerializedName("diamond_payout") val diamondPayout: DiamondPayoutEntity? = null
)
