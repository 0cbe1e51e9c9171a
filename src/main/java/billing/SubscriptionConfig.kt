/*
 * Holds the four subscription products, the yearly/monthly and pro selection flags, and the UI
 * callbacks of the plan screen. getSelectedPlan combines the two flags to pick one of the four
 * products.
 */
package billing

import com.android.billingclient.api.ProductDetails

/** The name that most callers use for [Config]. */
typealias SubscriptionConfig = Config

/**
 * Plans, selection state and callbacks of the subscription plan screen.
 */
data class Config(
    val yearlyPremium: ProductDetails,
    val monthlyPremium: ProductDetails,
    val yearlyPremiumPro: ProductDetails,
    val monthlyPremiumPro: ProductDetails,
    val campaign: LandingEntry,
    val shouldShowAttention: Boolean = true,
    val isYearlySelected: Boolean,
    val isPremiumProSelected: Boolean,
    val onBillingStartClicked: (ProductDetails) -> Unit,
    val onTermClicked: () -> Unit,
    val onPrivacyPolicyClicked: () -> Unit,
    val onAllPlansClicked: () -> Unit,
    val onSelectedPlanChanged: (ProductDetails) -> Unit,
    val onShowUpgradeHelp: () -> Unit,
) {
    /**
     * For example, isYearlySelected false and isPremiumProSelected true gives monthlyPremiumPro.
     */
    fun getSelectedPlan(): ProductDetails {
        return if (isYearlySelected) {
            if (isPremiumProSelected) yearlyPremiumPro else yearlyPremium
        } else {
            if (isPremiumProSelected) monthlyPremiumPro else monthlyPremium
        }
    }
}
