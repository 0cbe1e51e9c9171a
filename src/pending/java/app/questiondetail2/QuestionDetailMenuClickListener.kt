/*
 * Handles taps on three menu targets of an answer item, chosen by a fixed actionId. The targets
 * show a dialog about quality points, open the billing screen for the masked-search-result
 * feature, or, for any other id, invoke the host's sendGiftListener. Only the dialog branch checks
 * canClick() first.
 */
package app.questiondetail2

import android.os.Bundle
import android.view.View
import app.dialog.QuickPointDescriptionDialog
import app.alrovio.support.SharedHelper
import billing.LandingFeatures
import billing.PremiumParams
import com.bratetra.alrovio.R

class QuestionDetailMenuClickListener(
    val host: QuestionDetailAnswerItem,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                var questionDetailFragment = host.questionDetailFragment
                if (questionDetailFragment.canClick()) {
                    val dialog = QuickPointDescriptionDialog()
                    val bundle = Bundle()
                    // The dialog receives resource ids, not text, under the keys title, message
                    // and header_image_res.
                    bundle.putInt("title", R.string.about_qualityPoint_title)
                    bundle.putInt("message", R.string.about_qualityPoint_description)
                    bundle.putInt("header_image_res", R.drawable.qualitypoint_dialog_header_small)
                    dialog.setArguments(bundle)
                    // It is shown on the activity's fragment manager under a fixed tag;
                    // requireActivity() throws if the fragment is detached.
                    dialog.show(
                        questionDetailFragment.requireActivity().getSupportFragmentManager(),
                        "QualityPointDescriptionDialog"
                    )
                }
            }
            1 -> {
                var viewee = host.questionDetailFragment
                // This branch opens billing without asking canClick(); the PremiumParams pair the
                // HIDE_SEARCH_RESULT_MASK feature with a source label.
                viewee.startActivity(
                    SharedHelper.createBillingIntent(
                        viewee.requireContext(),
                        PremiumParams(
                            LandingFeatures.HIDE_SEARCH_RESULT_MASK,
                            "show_landing_page_from_search_masked_result"
                        ), false
                    )
                )
            }
            else -> {
                host.sendGiftListener.invoke()
            }
        }
    }

}
