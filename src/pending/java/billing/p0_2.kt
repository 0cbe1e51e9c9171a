/*
 * Maps an integer index to one deferred action or value for a BillingPlansFragment, so the
 * fragment and its helpers can each pass a single invokable object. Indices 0 to 2 open a link
 * from a string resource in the fragment's activity. Index 3 pushes a fresh plans screen. Indices
 * 4 to 8 return the arguments, parameter fields, activity or view model factory. Any other index
 * builds the feature item list that matches the fragment's feature type.
 */
package billing

import app.premium.items.FreePlanItems
import app.premium.items.PremiumFeatureItems
import com.bratetra.alrovio.R
import app.util3.CommonUtils
import androidx.core.os.BundleCompat

class BillingFragmentAction(
  val fragment: BillingPlansFragment,
  val index: Int
) : () -> Any? {

  override fun invoke(): Any? {
    return when (index) {
      0 -> {
        val activity = fragment.activity
        // The activity is null once the fragment is detached; the link is then skipped and Unit is
        // still returned.
        if (activity != null) {
          val url = fragment.getString(R.string.google_play_subscriptions_screen_deeplink)
          CommonUtils.openUrl(activity, url)
        }
        Unit
      }

      1 -> {
        val activity = fragment.activity
        if (activity != null) {
          val url = fragment.getString(R.string.settings_url_termofuse)
          CommonUtils.openUrl(activity, url)
        }
        Unit
      }

      2 -> {
        val activity = fragment.activity
        if (activity != null) {
          val url = fragment.getString(R.string.settings_url_privacy)
          CommonUtils.openUrl(activity, url)
        }
        Unit
      }

      3 -> {
        // The transaction is added to the back stack under the same tag as the new screen, so Back
        // returns to the current plans screen. The new screen receives the params after
        // PremiumParams.resetFeature has been applied.
        fragment.parentFragmentManager.beginTransaction().run {
          addToBackStack("PremiumFragment.all_plans")
          replace(
            R.id.container_layout,
            BillingPlansFragment.newInstance(PremiumParams.resetFeature(fragment.params)),
            "PremiumFragment.all_plans"
          )
          commit()
        }
        Unit
      }

      // Reads back what newInstance stored under "params". requireArguments throws if there are no
      // arguments, and the !! throws if the key is missing.
      4 -> BundleCompat.getSerializable(fragment.requireArguments(), "params", PremiumParams::class.java)!!

      5 -> fragment.params.feature

      6 -> fragment.params.campaign

      7 -> fragment.requireActivity()

      8 -> fragment.viewModelFactory

      else -> when (fragment.feature) {
        is CorrectionFeature -> PremiumFeatureItems(
          fragment.requireContext(),
          fragment.requestParams
        )

        is PriorityFeature -> PremiumFeatureItems(
          fragment.requireContext(),
          2
        )

        is AiAnswerFeature -> PremiumFeatureItems(
          fragment.requireContext(),
          0
        )

        is EmptyAiFeature -> FreePlanItems(
          fragment.requireContext()
        )

        is HeroFeatureItem -> PremiumFeatureItems(fragment.feature as HeroFeatureItem)
      }
    }
  }
}
