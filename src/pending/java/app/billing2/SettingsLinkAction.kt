package app.billing2

import androidx.core.os.BundleCompat
import app.navigation.ActivityNavigator
import premium.plan.FreePlanItemFactory
import premium.plan.PremiumPlanItemFactory
import app.util5.AppUtils
import com.bratetra.alrovio.R

/**
 * The index selects the action. Indexes 0–3 and any other unlisted value return Unit, and 4–9
 * return a value.
 */
class SettingsLinkAction(private val index: Int, private val fragment: PremiumBillingFragment) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> {
            // When the fragment is detached, activity is null and nothing opens.
            fragment.activity?.let { AppUtils.openCustomTabUrl(it, fragment.getString(R.string.settings_url_termofuse)) }
            Unit
        }
        1 -> {
            fragment.activity?.let { AppUtils.openCustomTabUrl(it, fragment.getString(R.string.settings_url_privacy)) }
            Unit
        }
        2 -> {
            // The transaction is added to the back stack under a tag, so pressing back returns to
            // the current screen.
            val transaction = androidx.fragment.app.a_2(fragment.parentFragmentManager)
            transaction.c("BillingFragment.all_plans")
            transaction.e(
                R.id.container_layout,
                PremiumBillingFragment.newParamsFragment(PremiumParams.withDefaultFeature(fragment.params)),
                "BillingFragment.all_plans"
            )
            transaction.h()
            Unit
        }
        3 -> {
            fragment.startActivity(ActivityNavigator.createTormeMexIntent(fragment.requireContext()))
            Unit
        }
        // Throws if the arguments hold no "params" entry.
        4 -> BundleCompat.getSerializable(fragment.requireArguments(), "params", PremiumParams::class.java)!!
        5 -> fragment.params.feature
        6 -> fragment.params.campaign
        7 -> fragment.requireActivity()
        8 -> fragment.viewModelFactory
        // Picks the plan item factory from the runtime type of premiumFeature.
        9 -> when (fragment.premiumFeature) {
            is PremiumLpEvent -> PremiumPlanItemFactory(fragment.requireContext(), fragment.billingCheckout)
            is CountdownTask -> PremiumPlanItemFactory(fragment.requireContext(), 2)
            is StandardFeature -> PremiumPlanItemFactory(fragment.requireContext(), 0)
            is GroupState -> FreePlanItemFactory(fragment.requireContext())
            is PremiumFeature2 -> PremiumPlanItemFactory(fragment.premiumFeature as PremiumFeature2)
        }
        else -> {
            fragment.activity?.let { AppUtils.openCustomTabUrl(it, fragment.getString(R.string.google_play_subscriptions_screen_deeplink)) }
            Unit
        }
    }
}
