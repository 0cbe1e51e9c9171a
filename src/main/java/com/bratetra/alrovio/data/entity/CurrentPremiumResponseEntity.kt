/*
 * Holds a premium subscription's timestamps, read by Gson from snake_case JSON keys; each field is
 * a nullable string that stays null when its key is absent.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class CurrentPremiumResponseEntity(
    @SerializedName("registered_at")
    var registeredAt: String? = null,

    @SerializedName("expired_at")
    var expiredAt: String? = null,

    @SerializedName("canceled_at")
    var canceledAt: String? = null,

    @SerializedName("user_canceled_at")
    var userCanceledAt: String? = null
)
