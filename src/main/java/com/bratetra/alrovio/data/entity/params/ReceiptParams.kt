package com.bratetra.alrovio.data.entity.params

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only membership has a default, so receipt and signature must always be supplied.
 */
data class ReceiptParams(
    @b_2("encoded_receipt")
    val encodedReceipt: String,
    val signature: String,
    val membership: MemberShip? = null
) {
    data class MemberShip(
        @b_2("feature_type")
        val featureType: String,
        @b_2("feature_source")
        val featureSource: String
    )
}
