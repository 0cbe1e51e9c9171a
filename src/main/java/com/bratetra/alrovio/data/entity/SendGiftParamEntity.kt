/*
 * Gson request body that nests a coin product id inside a gift object.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class SendGiftParamEntity(
        @SerializedName("gift") val gift: SendGift
) {
    /**
     * Builds the nested gift wrapper from a bare id.
     */
    constructor(coinProductId: Int) : this(SendGift(coinProductId))

    data class SendGift(
            @SerializedName("coin_product_id") val coinProductId: Int
    )
}
