package billing

import com.android.billingclient.api.ProductDetails as ProductDetail

/** The name that most callers use for [Config]. */
typealias SubscriptionConfig = Config

/**
 * Plans, selection state and callbacks of the subscription plan screen.
 */
data class Config(
    val yearlyPremium: ProductDetail,
    val monthlyPremium: ProductDetail,
    val yearlyPremiumPro: ProductDetail,
    val monthlyPremiumPro: ProductDetail,
    val campaign: LandingEntry,
    val shouldShowAttention: Boolean = true,
    val isYearlySelected: Boolean,
    val isPremiumProSelected: Boolean,
    val onBillingStartClicked: (ProductDetail) -> Unit,
    val onTermClicked: () -> Unit,
    val onPrivacyPolicyClicked: () -> Unit,
    val onAllPlansClicked: () -> Unit,
    val onSelectedPlanChanged: (ProductDetail) -> Unit,
    val onShowUpgradeHelp: () -> Unit,
) {
    /**
     * Picks one of the four plans from two flags: yearly and Premium Pro selects yearlyPremiumPro,
     * monthly without Pro selects monthlyPremium. The flags never produce any other combination.
     */
    fun getSelectedPlan(): ProductDetail {
        return if (isYearlySelected) {
            if (isPremiumProSelected) yearlyPremiumPro else yearlyPremium
        } else {
            if (isPremiumProSelected) monthlyPremiumPro else monthlyPremium
        }
    }
}
