package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only platform and userCanceledAt may be null; userCanceledAt defaults to null when not passed.
 */
data class CurrentTrekEntity(
    @b_2("registered_at") var registeredAt: String,
    @b_2("expired_at") var expiredAt: String,
    @b_2("canceled_at") var canceledAt: String,
    @b_2("payment_state") var paymentState: String,
    @b_2("last4") var last4: String,
    @b_2("platform") var platform: String?,
    @b_2("plan") var plan: String,
    @b_2("currency") var currency: String,
    @b_2("lang") var lang: Long,
    @b_2("user_canceled_at") var userCanceledAt: String? = null
)
