/*
 * Models a receipt response whose one nested receipt holds an integer purchase state, which Gson
 * reads from the JSON key purchase_state.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class OneTimeProductsReceiptsResponseEntity(
    var receipt: OneTimeProductsReceiptsEntity
) {
    data class OneTimeProductsReceiptsEntity(
        @SerializedName("purchase_state")
        var purchaseState: Int
    )
}
