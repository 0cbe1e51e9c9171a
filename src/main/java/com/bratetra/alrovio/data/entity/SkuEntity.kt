/*
 * Holds one product's listing details and builds them from a JSON string, mapping the snake_case
 * price keys onto the camelCase fields and leaving the trial period null when that key is absent.
 */
package com.bratetra.alrovio.data.entity

import org.json.JSONObject

data class SkuEntity(
    /** 商品 ID。 */
    val productId: String,
    /** 類型。 */
    val type: String,
    /** 價格。 */
    val price: String,
    /** 幣別代碼。 */
    val currencyCode: String,
    /** 微單位價格。 */
    val priceAmountMicros: Long,
    /** 免費試用期。 */
    val freeTrialPeriod: String?,
) {
    companion object {
        /** 解析 JSON 字串。 */
        fun fromJson(json: String): SkuEntity {
            // Malformed JSON, or any missing required key, makes JSONObject throw JSONException
            // instead of returning a partial entity.
            val obj = JSONObject(json)
            return SkuEntity(
                productId = obj.getString("productId"),
                type = obj.getString("type"),
                price = obj.getString("price"),
                currencyCode = obj.getString("price_currency_code"),
                priceAmountMicros = obj.getLong("price_amount_micros"),
                freeTrialPeriod = if (obj.has("freeTrialPeriod")) obj.getString("freeTrialPeriod") else null,
            )
        }
    }
}
