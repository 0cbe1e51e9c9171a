/*
 * Handles clicks on the premium settings screen. Case 0 opens the AI credit explanation dialog,
 * and case 1 starts the billing landing page. Any other case opens the Play subscriptions page in
 * a custom tab, only while the fragment has an activity.
 */
package app.premium2

import android.view.View
import app.billing2.FeatureType
import billing.PremiumParams
import app.dialogs.AboutAiCreditDialogFragment
import app.support2.AppProvider
import app.util5.AppUtils
import com.bratetra.alrovio.R

// Click handlers of the premium settings screen; caseIndex selects the action.
internal class PremiumClickListener(private val fragment: PremiumSettingFragment, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> AboutAiCreditDialogFragment().show(fragment.parentFragmentManager, AboutAiCreditDialogFragment::class.java.simpleName)
            // The landing page is requested for FeatureType.LANDING with a fixed source tag naming
            // this screen.
            1 -> fragment.startActivity(AppProvider.createBillingIntent(fragment.requireContext(), PremiumParams(FeatureType.LANDING, "show_landing_page_from_premium_setting"), false))
            else -> fragment.activity?.let { AppUtils.openCustomTabUrl(it, fragment.getString(R.string.google_play_subscriptions_screen_deeplink)) }
        }
    }
}
