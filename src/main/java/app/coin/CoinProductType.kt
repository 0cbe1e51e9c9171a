package app.coin

import com.bratetra.alrovio.R

/**
 * The gifts that can be bought with coins, each under the id that the server's coin products
 * (stored coin products or master data) carry, with its picture and the animation played when it
 * is sent.
 */
enum class CoinProductType(@JvmField val id: Int, val drawableRes: Int, val animationRes: Int?) {
    GIFT_QA_NUTS(1, R.drawable.gift_qa_nuts, R.raw.gift_qa_nuts);

    /** The coin product id that this gift is sold under. */
    val productId: Int
        get() = id

    companion object {
        /** The gift whose id a stored coin product carries; null when none does. */
        @JvmStatic
        fun fromCoinProductId(coinProductId: Int?): CoinProductType? = CoinProductLookup.fromCoinProductId(coinProductId)
    }
}
