package com.bratetra.alrovio.data.entity

import vh.SerializedName

/**
 * Wrapper for a payload whose only key, "paypal_account", holds the account object.
 */
data class DataPaypalAccountEntity(
    @SerializedName("paypal_account")
    val paypalAccount: PaypalAccountEntity
)
