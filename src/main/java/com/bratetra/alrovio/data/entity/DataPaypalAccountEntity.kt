/*
 * Wraps the single PayPal account found under the paypal_account key.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class DataPaypalAccountEntity(
    @SerializedName("paypal_account")
    val paypalAccount: PaypalAccountEntity
)
