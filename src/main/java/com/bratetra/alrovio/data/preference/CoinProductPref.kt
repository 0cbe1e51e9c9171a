/*
 * Caches coin product data in memory and as a JSON string preference. updateCachedCoinProducts
 * writes both copies, and getCoinProducts rebuilds the memory copy from the string only when it is
 * absent.
 */
package com.bratetra.alrovio.data.preference

import com.bratetra.alrovio.data.entity.CoinProductResponseEntity
import com.chibatching.kotpref.KotprefModel

object CoinProductPref : KotprefModel() {
    private var coinProductEntity: CoinProductResponseEntity? = null

    private var coinProductDataString by stringPref()

    fun getCoinProducts() =
        coinProducts()?.data?.coinProducts

    // Loads the cached entity from the stored JSON on first access
    private fun coinProducts(): CoinProductResponseEntity? {
        // An empty string means nothing was ever saved, so parsing is skipped and null is
        // returned.
        if (coinProductEntity == null && coinProductDataString.isNotEmpty()) {
            coinProductEntity = CoinProductResponseEntity.from(coinProductDataString)
        }
        return coinProductEntity
    }

    fun updateCachedCoinProducts(coinProductEntity: CoinProductResponseEntity) {
        this.coinProductEntity = coinProductEntity
        coinProductDataString = coinProductEntity.toJsonString()
    }
}
