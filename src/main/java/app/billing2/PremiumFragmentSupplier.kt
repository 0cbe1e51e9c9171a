/*
 * Serves every lazy value and click action of PremiumPlansFragment through one function type, and
 * the index picks the branch. Indexes 0 to 3 have side effects: they open links or push the
 * all-plans screen, then fall through to return Unit. Indexes 4 to 8 return the params, their
 * feature or campaign, the activity, or the fragment's factory. Any other index builds a plan item
 * factory that matches the fragment's feature.
 */
package app.billing2

import androidx.fragment.app.commit
import com.bratetra.alrovio.R
import app.util.AbstractAppHelper
import premium.plan.FreePlanItemFactory
import premium.plan.PremiumPlanItemFactory
import app.util5.AppUtils
import billing.AiAnswerFeature
import billing.EmptyAiFeature
import billing.CorrectionFeature
import billing.PriorityFeature
import billing.HeroFeatureItem
import billing.PremiumParams

/**
 * Lazy values and click actions of [PremiumPlansFragment], selected by [index].
 * Actions return [Unit].
 */
class PremiumFragmentSupplier<T>(
    val fragment: PremiumPlansFragment,
    private val index: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Index 9 and every other unlisted value reach the else branch. Its type checks run top to
        // bottom, so a feature that matches none of the four named types is cast to
        // HeroFeatureItem, and that cast fails for anything else.
        when (index) {
            // Indexes 0 to 2 do nothing when the fragment has no activity, and they still return
            // Unit.
            0 -> fragment.activity?.let {
                AppUtils.openCustomTabUrl(it, fragment.getString(R.string.google_play_subscriptions_screen_deeplink))
            }
            1 -> fragment.activity?.let {
                AppUtils.openCustomTabUrl(it, fragment.getString(R.string.settings_url_termofuse))
            }
            2 -> fragment.activity?.let {
                AppUtils.openCustomTabUrl(it, fragment.getString(R.string.settings_url_privacy))
            }
            // Replaces the container with a new plans fragment whose feature is reset and records
            // the transaction under the tag, so back navigation returns to the current screen.
            3 -> fragment.parentFragmentManager.commit {
                addToBackStack(PremiumPlansFragment.PLANS_FRAGMENT_TAG)
                replace(
                    R.id.container_layout,
                    PremiumPlansFragment.newInstance(PremiumParams.resetFeature(fragment.params)),
                    PremiumPlansFragment.PLANS_FRAGMENT_TAG,
                )
            }
            // The !! throws when the arguments hold no params under "params".
            4 -> return AbstractAppHelper.getSerializableCompat(fragment.requireArguments(), "params", PremiumParams::class.java)!! as T
            5 -> return fragment.params.feature as T
            6 -> return fragment.params.campaign as T
            7 -> return fragment.requireActivity() as T
            8 -> return fragment.viewModelFactory as T
            else -> return when (fragment.premiumFeature) {
                is CorrectionFeature -> PremiumPlanItemFactory(fragment.requireContext(), fragment.billingCheckout)
                is PriorityFeature -> PremiumPlanItemFactory(fragment.requireContext(), 2)
                is AiAnswerFeature -> PremiumPlanItemFactory(fragment.requireContext(), 0)
                is EmptyAiFeature -> FreePlanItemFactory(fragment.requireContext())
                else -> PremiumPlanItemFactory(fragment.premiumFeature as HeroFeatureItem)
            } as T
        }
        // Only indexes 0 to 3 get here, and Unit is cast to T, so callers of those actions must
        // type them as Unit.
        return Unit as T
    }
}
