/*
 * Handles the two taps in the campaign dialog, chosen by type. Type 0 is set on the image view: it
 * closes the dialog and opens a trial cancel confirmation. Any other value is set on the included
 * layout's root: it opens the billing screen for the correction feature with the campaign's source
 * and then closes the dialog.
 */
package app.premium2

import android.os.Bundle
import android.view.View
import app.alrovio.support.SharedHelper
import billing.CorrectionFeature
import billing.LandingDivider
import billing.PremiumParams
import app.premium3.TrialCancelConfirmDialog

class DialogClickListener(val dialog: AccessAgainDialogFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> launchTrialCancelConfirmDialog()
            else -> {
                dialog.startActivity(
                    SharedHelper.createBillingIntent(
                        dialog.requireContext(),
                        PremiumParams(CorrectionFeature.CORRECTION, "access_again_after_long_time_campaign", LandingDivider.INSTANCE),
                        false
                    )
                )
                dialog.dismiss()
            }
        }
    }

    private fun launchTrialCancelConfirmDialog() {
        dialog.dismiss()
        TrialCancelConfirmDialog().run {
            arguments = Bundle().apply {
                putString("feature_source", "access_again_after_long_time_campaign_CancelConfirmDialog")
                putSerializable("args_feature", CorrectionFeature.CORRECTION)
            }
            // The confirmation is shown through the host activity's fragment manager rather than
            // through the dismissed dialog. Its tag is the campaign dialog's class name.
            show(this@DialogClickListener.dialog.requireActivity().supportFragmentManager, AccessAgainDialogFragment::class.java.simpleName)
        }
    }
}
