/*
 * Callable that maps an index onto a premium screen action: 0, 1 and any unlisted value open web
 * pages, 2 and 3 navigate, and 4 to 9 return values read from the fragment. Navigation branches
 * return Unit, so a caller gets either Unit or the looked-up object.
 */
package app.billing2

import androidx.core.os.BundleCompat
import app.navigation.ActivityNavigator
import premium.plan.FreePlanItemFactory
import premium.plan.PremiumPlanItemFactory
import app.util5.AppUtils
import com.bratetra.alrovio.R
import billing.AiAnswerFeature
import billing.EmptyAiFeature
import billing.CorrectionFeature
import billing.PriorityFeature
import billing.PremiumParams
import billing.HeroFeatureItem

class SettingsLinkAction(private val fragment: PremiumBillingFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> {
            // If the fragment is detached, activity is null and nothing opens.
            fragment.activity?.let { AppUtils.openCustomTabUrl(it, fragment.getString(R.string.settings_url_termofuse)) }
            Unit
        }
        1 -> {
            fragment.activity?.let { AppUtils.openCustomTabUrl(it, fragment.getString(R.string.settings_url_privacy)) }
            Unit
        }
        2 -> {
            val transaction = fragment.parentFragmentManager.beginTransaction()
            // Adding to the back stack lets Back return to the current plan screen; the same name
            // doubles as the new fragment's tag.
            transaction.addToBackStack("BillingFragment.all_plans")
            transaction.replace(
                R.id.container_layout,
                PremiumBillingFragment.newInstance(PremiumParams.resetFeature(fragment.getParams())),
                "BillingFragment.all_plans"
            )
            transaction.commit()
            Unit
        }
        3 -> {
            fragment.startActivity(ActivityNavigator.createTormeMexIntent(fragment.requireContext()))
            Unit
        }
        // Throws if the fragment's arguments hold no serializable params entry.
        4 -> BundleCompat.getSerializable(fragment.requireArguments(), "params", PremiumParams::class.java)!!
        5 -> fragment.getParams().feature
        6 -> fragment.getParams().campaign
        7 -> fragment.requireActivity()
        8 -> fragment.viewModelFactory
        // Branches are tested in order; a feature matching none of them must be a HeroFeatureItem,
        // or the cast throws.
        9 -> when (fragment.getPremiumFeature()) {
            is CorrectionFeature -> PremiumPlanItemFactory(fragment.requireContext(), fragment.getBillingCheckout())
            is PriorityFeature -> PremiumPlanItemFactory(fragment.requireContext(), 2)
            is AiAnswerFeature -> PremiumPlanItemFactory(fragment.requireContext(), 0)
            is EmptyAiFeature -> FreePlanItemFactory(fragment.requireContext())
            else -> PremiumPlanItemFactory(fragment.getPremiumFeature() as HeroFeatureItem)
        }
        else -> {
            // Any index above 9 or below 0 opens the Play subscriptions deeplink.
            fragment.activity?.let { AppUtils.openCustomTabUrl(it, fragment.getString(R.string.google_play_subscriptions_screen_deeplink)) }
            Unit
        }
    }
}
