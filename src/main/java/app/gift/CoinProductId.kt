package app.gift

import com.bratetra.alrovio.R

/**
 * The gifts that can be bought with coins, each under the id that the server's coin products
 * (stored coin products or master data) carry, with the animation played when it is opened.
 */
enum class CoinProductId(@JvmField val id: Int, val animationRes: Int) {
    GIFT_QA_NUTS(1, R.raw.gift_qa_nuts);

    companion object {
        /** The gift whose id a stored coin product carries; null when none does. */
        @JvmStatic
        fun findCoinProductById(id: Int?): CoinProductId? = CoinProductFinder.findCoinProductById(id)
    }
}
