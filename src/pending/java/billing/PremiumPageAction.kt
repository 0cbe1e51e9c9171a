/*
 * Maps an index to an action for a BillingFlowFragment and returns it as a lambda typed () -> Any,
 * so one function can yield both side effects and values. Index 0 opens the terms page, 1 the
 * privacy page and any index outside 0 to 9 the store's subscriptions screen. Index 2 pushes an
 * all-plans page and 3 starts another activity. Indexes 4 to 8 read the fragment's arguments,
 * feature, campaign, activity and view-model factory, and 9 chooses a plan item factory from the
 * fragment's feature. Nothing runs until the caller invokes the lambda.
 */
package billing

import com.bratetra.alrovio.R
import app.navigation.ActivityNavigator
import premium.plan.FreePlanItemFactory
import premium.plan.PremiumPlanItemFactory
import common.AppContextHolder
import androidx.core.os.BundleCompat

@Suppress("FunctionName")
fun PremiumPageAction(
    fragment: BillingFlowFragment,
    index: Int
): () -> Any {
    return when (index) {
        0 -> {
            {
                // When the fragment is detached, activity is null and the click does nothing; the
                // trailing Unit keeps the lambda's value the same either way.
                fragment.activity?.let {
                    AppContextHolder.openUrl(it, fragment.getString(R.string.settings_url_termofuse))
                }
                Unit
            }
        }
        1 -> {
            {
                fragment.activity?.let {
                    AppContextHolder.openUrl(it, fragment.getString(R.string.settings_url_privacy))
                }
                Unit
            }
        }
        2 -> {
            {
                val transaction = fragment.parentFragmentManager.beginTransaction()
                // Adding to the back stack under this name lets Back undo the replacement and
                // restore the current page.
                transaction.addToBackStack("BillingFragment.all_plans")
                // The new page gets the same params with the feature swapped for EmptyAiFeature,
                // so case 9 then builds FreePlanItemFactory.
                val bundle = PremiumParams.resetFeature(fragment.params)
                transaction.replace(
                    R.id.container_layout,
                    BillingFlowFragment.newInstance(bundle),
                    "BillingFragment.all_plans"
                )
                transaction.commit()
                Unit
            }
        }
        3 -> {
            {
                val intent =
                    ActivityNavigator.createTormeMexIntent(fragment.requireContext())
                // Yields startActivity's Unit, so this case needs no trailing Unit.
                fragment.startActivity(intent)
            }
        }
        4 -> {
            {
                // Throws if the fragment has no arguments or has no PremiumParams under "params";
                // requireArguments and the !! both fail at once.
                BundleCompat.getSerializable(
                    fragment.requireArguments(),
                    "params",
                    PremiumParams::class.java
                )!!
            }
        }
        5 -> {
            { fragment.params.feature }
        }
        6 -> {
            { fragment.params.campaign }
        }
        7 -> {
            { fragment.requireActivity() }
        }
        8 -> {
            { fragment.viewModelFactory }
        }
        9 -> {
            {
                // This when is the lambda's value and has no else branch, so it must cover every
                // type that feature can have; a new feature type needs its own branch here.
                when (fragment.feature) {
                    is CorrectionFeature -> {
                        PremiumPlanItemFactory(
                            context = fragment.requireContext(),
                            fragment.requestParams
                        )
                    }
                    is PriorityFeature -> {
                        PremiumPlanItemFactory(
                            context = fragment.requireContext(),
                            2
                        )
                    }
                    is AiAnswerFeature -> {
                        PremiumPlanItemFactory(
                            context = fragment.requireContext(),
                            0
                        )
                    }
                    is EmptyAiFeature -> {
                        FreePlanItemFactory(context = fragment.requireContext())
                    }
                    is HeroFeatureItem -> {
                        // The cast restates the smart cast that the is check cannot give, because
                        // feature is read from another object.
                        PremiumPlanItemFactory(fragment.feature as HeroFeatureItem)
                    }
                }
            }
        }
        else -> {
            {
                fragment.activity?.let {
                    AppContextHolder.openUrl(
                        it,
                        fragment.getString(R.string.google_play_subscriptions_screen_deeplink)
                    )
                }
                Unit
            }
        }
    }
}
