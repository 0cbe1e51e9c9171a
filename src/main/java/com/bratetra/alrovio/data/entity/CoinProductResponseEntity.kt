/*
 * Models a coin product list that arrives nested under a data object, using kotlinx.serialization;
 * toJsonString encodes it and from decodes it back.
 */
package com.bratetra.alrovio.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class CoinProductResponseEntity(
    val data: CoinProductEntity
) {

    @Serializable
    data class CoinProductEntity(
        @SerialName("coin_products") val coinProducts: List<CoinProduct>
    ) {

        @Serializable
        data class CoinProduct(
            val id: Int,
            val price: Int,
            @SerialName("icon_image_url")
            val iconImageUrl: String?,
            @SerialName("animation_image_url")
            val animationImageUrl: String?
        )
    }

    fun toJsonString(): String {
        return Json.encodeToString(this)
    }

    companion object {

        fun from(dataString: String): CoinProductResponseEntity {
            // A new lenient Json is built on every call, so input keys not declared here are
            // skipped instead of making the decode throw.
            return Json {
                ignoreUnknownKeys = true
            }.decodeFromString(serializer(), dataString)
        }
    }
}
