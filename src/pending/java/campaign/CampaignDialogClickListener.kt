/*
 * Handles the two buttons of CampaignDialogFragment. The factory button logs a click popup event,
 * opens billing with a campaign id built from the dialog's extensionCount, then closes the dialog;
 * the close button only closes it. Both paths need the fragment's Dialog to exist, since dialog!!
 * throws otherwise.
 */
package campaign

import analytics.PopupEvent
import android.view.View
import common.ComponentHolder
import app.billing2.FeatureName
import premium.FeatureSource
import app.billing2.PremiumParams
import app.support2.AppProvider
import app.util5.AppUtils

// action 0 opens billing for the campaign, any other value just closes the dialog
class CampaignDialogClickListener(
    val dialog: CampaignDialogFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Logged before billing starts, with the same extensionCount that is later used to
                // build the campaign id.
                AppUtils.postEvent(PopupEvent(PopupEvent.PopupEventParams(
                    dialog.extensionCount,
                    "click",
                    "popup",
                    null
                )))
                val context = dialog.requireContext()
                val campaignId = ComponentHolder.buildCampaignId(
                    dialog.extensionCount,
                    "newyear_campaign_2020_dialog_"
                )
                val params = PremiumParams(
                    FeatureName.COMMUNITY,
                    campaignId,
                    FeatureSource.LIVE
                )
                dialog.startActivity(AppProvider.createBillingIntent(context, params, false))
                dialog.dialog!!.dismiss()
            }

            else -> {
                dialog.dialog!!.dismiss()
            }
        }
    }
}
