/*
 * Maps the TicketCampaignDialog's click codes to actions: codes 0 and 1 dismiss the dialog, and
 * any other code opens the billing screen for the priority feature, tagged with the dialog's
 * analytics screen name.
 */
package app.question

import android.view.View
import billing.PremiumParams
import billing.PriorityFeature
import app.alrovio.support.SharedHelper

class DialogButtonClickListener constructor(val dialog: TicketCampaignDialog, val action: Int)
  : View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        dialog.dismiss()
      }
      1 -> {
        dialog.dismiss()
      }
      else -> {
        dialog.startActivity(
                SharedHelper.createBillingIntent(
                        dialog.requireContext(),
                        PremiumParams(PriorityFeature.PRIORITY, dialog.analyticsScreenName),
                        false)
        )
      }
    }
  }
}
