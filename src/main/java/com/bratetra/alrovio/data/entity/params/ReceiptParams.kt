/*
 * Carries an encoded receipt and its signature; the optional membership adds a feature type and
 * source, serialized under snake_case keys via SerializedName.
 */
package com.bratetra.alrovio.data.entity.params

import com.google.gson.annotations.SerializedName

data class ReceiptParams(
    @SerializedName("encoded_receipt")
    val encodedReceipt: String,
    val signature: String,
    val membership: MemberShip? = null
) {
    data class MemberShip(
        @SerializedName("feature_type")
        val featureType: String,
        @SerializedName("feature_source")
        val featureSource: String
    )
}
