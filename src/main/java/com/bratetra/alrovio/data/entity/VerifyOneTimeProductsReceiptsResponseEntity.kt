/*
 * Gson model for a receipt verification reply. The payload sits under "data", coin_history may be
 * null, and quantity has no annotation, so it maps by its own field name.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class VerifyOneTimeProductsReceiptsResponseEntity(
    @SerializedName(value = "data")
    val data: VerifyOneTimeProductsReceiptsEntity
) {
    data class VerifyOneTimeProductsReceiptsEntity(
        @SerializedName(value = "coin_history")
        val coinHistory: CoinHistory?
    ) {
        data class CoinHistory(
            val quantity: Int
        )
    }
}
