package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Payment request body; email, cardToken, plan and lang are required, coupon and source optional.
 */
data class StripesParamEntity(
    @b_2("email")
    val email: String,
    @b_2("card_token")
    val cardToken: String,
    @b_2("plan")
    val plan: String,
    @b_2("lang")
    val lang: Long,
    @b_2("coupon")
    val coupon: String? = null,
    @b_2("source")
    val source: String? = null
)
