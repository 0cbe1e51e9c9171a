/*
 * Catalogs each in-app product SKU the app knows, tagging it as a one-time consumable or a
 * subscription and as currently offered or not. The companion lookups all scan values(), so
 * callers receive entries in declaration order. The consumable and subscription lists are built on
 * getActiveItems, so an inactive entry never appears in them, though findBySku still resolves it.
 */
package com.bratetra.alrovio.ui.billing

/**
 * sku is the store product identifier matched by findBySku, and isActive alone decides whether an
 * entry lands in getActiveItems or getAbolishedItems.
 */
enum class BillingItem constructor(val sku: String, val billingSkuType: BillingSkuType, val isActive: Boolean) {
    /**
     * These three test SKUs are inactive, so they are reachable only through findBySku or
     * values(), never through the active or category lists.
     */
    TEST_PURCHASED("android.test.purchased", BillingSkuType.Consumable, isActive = false),
    TEST_CANCELED("android.test.canceled", BillingSkuType.Consumable, isActive = false),
    TEST_ITEM_UNAVAILABLE("android.test.item_unavailable", BillingSkuType.Consumable, isActive = false),
    MONTHLY_480("premium_480_m", BillingSkuType.Subscription, isActive = true),
    YEARLY_3800("premium_3800_y", BillingSkuType.Subscription, isActive = true),
    MONTHLY_480_1_MONTH("premium_480_m_1_month", BillingSkuType.Subscription, isActive = true),
    YEARLY_3800_1_MONTH("premium_3800_y_1_month", BillingSkuType.Subscription, isActive = true),
    CONSUMABLE_120_20210521("consumable_120_20210521", BillingSkuType.Consumable, isActive = true),
    CONSUMABLE_600_20210521("consumable_600_20210521", BillingSkuType.Consumable, isActive = true),
    CONSUMABLE_1100_20210521("consumable_1100_20210521", BillingSkuType.Consumable, isActive = true),
    CONSUMABLE_5500_20210521("consumable_5500_20210521", BillingSkuType.Consumable, isActive = true),
    CONSUMABLE_11000_20210521("consumable_11000_20210521", BillingSkuType.Consumable, isActive = true),
    CONSUMABLE_30400_20210521("consumable_30400_20210521", BillingSkuType.Consumable, isActive = true),
    // below is abolished items
    CONSUMABLE_99_20200629("consumable_99_20200629", BillingSkuType.Consumable, isActive = false),
    YEARLY_540("premium_540_y", BillingSkuType.Subscription, isActive = false),
    YEARLY_540_201806("premium_540_y_201806", BillingSkuType.Subscription, isActive = false),
    YEARLY_540_20180924("premium_540_y_20180924", BillingSkuType.Subscription, isActive = false),
    YEARLY_540_20180615("premium_540_y_20180615", BillingSkuType.Subscription, isActive = false),
    BIANNUALLY_780("premium_780_6m", BillingSkuType.Subscription, isActive = false),
    MONTHLY_540("premium_540_m", BillingSkuType.Subscription, isActive = false),

    MONTHLY_1200_20180615("premium_1200_m_20180615", BillingSkuType.Subscription, isActive = false),
    MONTHLY_1200_20180713("premium_1200_m_20180713", BillingSkuType.Subscription, isActive = false),
    MONTHLY_1200_20180814("premium_1200_m_20180814", BillingSkuType.Subscription, isActive = false),
    MONTHLY_1200_20180814_NO_TRIAL("premium_1200_m_20180814_no_trial", BillingSkuType.Subscription, isActive = false),
    MONTHLY_1200_20180713_NO_TRIAL("premium_1200_m_20180713_no_trial", BillingSkuType.Subscription, isActive = false),

    YEARLY_800_NO_TRIAL("premium_800_y_no_trial", BillingSkuType.Subscription, isActive = false),
    YEARLY_400_NO_TRIAL("premium_400_y_20201028_no_trial", BillingSkuType.Subscription, isActive = false),
    MONTHLY_1200_NO_TRIAL("premium_1200_m_no_trial", BillingSkuType.Subscription, isActive = false),
    MONTHLY_600_NO_TRIAL("premium_600_m_no_trial_20201028", BillingSkuType.Subscription, isActive = false),

    MONTHLY_1200("premium_1200_m", BillingSkuType.Subscription, isActive = false),
    MONTHLY_1200_20180924("premium_1200_m_20180924", BillingSkuType.Subscription, isActive = false),
    YEARLY_800("premium_800_y", BillingSkuType.Subscription, isActive = false),
    YEARLY_800_1_MONTH("premium_800_y_1_month", BillingSkuType.Subscription, isActive = false);


    /**
     * True only for Subscription; any other BillingSkuType counts as not a subscription.
     */
    fun isSubscription() = billingSkuType == BillingSkuType.Subscription

    companion object {
        /**
         * Scans entries in declaration order and returns the first exact, case-sensitive match, or
         * null for an unknown sku.
         */
        fun findBySku(sku: String) = values().find { it.sku == sku }

        /**
         * Each call builds a new list; together with getActiveItems it holds every entry exactly
         * once, split by isActive.
         */
        fun getAbolishedItems() = values().filter { !it.isActive }
        fun getActiveItems() = values().filter { it.isActive }

        /**
         * For example, CONSUMABLE_120_20210521 is included but CONSUMABLE_99_20200629 is not,
         * because that entry is inactive even though it is a Consumable.
         */
        fun getAllConsumableItems() =
            getActiveItems().filter { it.billingSkuType == BillingSkuType.Consumable }

        /**
         * Yields the four active subscriptions in declaration order: MONTHLY_480, YEARLY_3800,
         * MONTHLY_480_1_MONTH and YEARLY_3800_1_MONTH.
         */
        fun getAllSubscriptionItems() =
            getActiveItems().filter { it.billingSkuType == BillingSkuType.Subscription }
    }
}
