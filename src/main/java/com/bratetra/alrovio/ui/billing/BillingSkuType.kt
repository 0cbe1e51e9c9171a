package com.bratetra.alrovio.ui.billing

/**
 * How a store product is sold: bought and used up (Consumable) or renewed (Subscription).
 */
enum class BillingSkuType {
    Consumable,
    Subscription,
}
