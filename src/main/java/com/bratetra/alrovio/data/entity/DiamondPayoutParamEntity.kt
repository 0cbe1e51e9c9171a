/*
 * Request body that nests the quantity inside a "diamond_payout" object next to a top-level
 * "residence_confirmed" flag, giving JSON shaped like
 * {"diamond_payout":{"quantity":n},"residence_confirmed":b}.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class DiamondPayoutParamEntity(
        @SerializedName("diamond_payout")
        val diamondPayout: DiamondPayout,
        @SerializedName("residence_confirmed")
        val residenceConfirmed: Boolean
) {
    /**
     * Accepts a bare quantity, so (5, true) becomes DiamondPayout(5) with residenceConfirmed true.
     */
    constructor(quantity: Int, residenceConfirmed: Boolean) : this(DiamondPayout(quantity), residenceConfirmed)

    data class DiamondPayout(val quantity: Int)
}
