/*
 * Request body for a card payment, where email, card token, plan and numeric language are
 * required, while coupon and source are optional and default to null.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class StripesParamEntity(
    @SerializedName("email")
    val email: String,
    @SerializedName("card_token")
    val cardToken: String,
    @SerializedName("plan")
    val plan: String,
    @SerializedName("lang")
    val lang: Long,
    @SerializedName("coupon")
    val coupon: String? = null,
    @SerializedName("source")
    val source: String? = null
)
