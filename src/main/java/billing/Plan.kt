package billing

import com.bratetra.alrovio.ui.billing.BillingItem

/**
 * A store product that the app sells or once sold, by its product id, with how it is bought.
 */
class Plan private constructor(val productId: String, val type: ProductType) {

    companion object {
        /**
         * Null for a product id that the app does not know.
         */
        fun fromProductId(productId: String): Plan? = BillingItem.findBySku(productId)?.let {
            Plan(it.sku, if (it.isSubscription()) ProductType.Subscription else ProductType.Consumable)
        }
    }
}
