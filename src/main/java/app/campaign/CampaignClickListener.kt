/*
 * Handles the two buttons of the campaign popup. A SUBSCRIBE click logs a click event with the
 * fragment's extension count, opens the billing screen tagged with that count and then dismisses
 * the popup. Any other type only dismisses it.
 */
package app.campaign

import android.view.View
import app.analytics.PremiumSeasonalCampaignLogs
import app.alrovio.support.SharedHelper
import tracking.Analytics
import billing.LandingFooter
import billing.PremiumParams
import billing.PriorityFeature

class CampaignClickListener(
    private val dialog: StayAtHomeCampaignDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            SUBSCRIBE -> {
                Analytics.log(PremiumSeasonalCampaignLogs(PremiumSeasonalCampaignLogs.PremiumSeasonalCampaignParams(
                    dialog.extensionCount,
                    "click",
                    "popup",
                    null)))
                // The extension count is appended to the source string passed in PremiumParams, so
                // a count of 2 makes that string end in _2.
                dialog.startActivity(SharedHelper.createBillingIntent(dialog.requireContext(), PremiumParams(
                    PriorityFeature.PRIORITY, "newyear_campaign_2020_dialog_${dialog.extensionCount}", LandingFooter.INSTANCE
                ), false))
                dialog.dialog!!.dismiss()
            }
            else -> {
                dialog.dialog!!.dismiss()
            }
        }
    }

    companion object {
        const val SUBSCRIBE = 0
        const val CLOSE = 1
    }
}
