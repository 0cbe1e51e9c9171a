/*
 * Request parameters carrying a plan string and an optional value sent as "stripe_type".
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class DeleteStripesParams (
    var plan:String,
    @SerializedName("stripe_type")
    val stripeType:String?
)
