/*
 * Holds a current trek record parsed by Gson, with each property read from the snake_case JSON key
 * named in its SerializedName.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only platform and userCanceledAt are nullable types, and only userCanceledAt has a default
 * (null) when the object is built in Kotlin.
 */
data class CurrentTrekEntity(
    @SerializedName("registered_at") var registeredAt: String,
    @SerializedName("expired_at") var expiredAt: String,
    @SerializedName("canceled_at") var canceledAt: String,
    @SerializedName("payment_state") var paymentState: String,
    @SerializedName("last4") var last4: String,
    @SerializedName("platform") var platform: String?,
    @SerializedName("plan") var plan: String,
    @SerializedName("currency") var currency: String,
    @SerializedName("lang") var lang: Long,
    @SerializedName("user_canceled_at") var userCanceledAt: String? = null
)
