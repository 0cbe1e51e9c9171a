package app.mapping

import android.os.Bundle
import android.view.View
import app.alrovio.support.SharedHelper
import app.dialog.QuickPointDescriptionDialog
import billing.LandingFeatures
import billing.PremiumParams
import com.bratetra.alrovio.R

/**
 * Row-level clicks of an answer: kind 0 explains quality points, 1 (the mask over a masked answer)
 * opens the premium landing page, anything else sends a gift.
 */
class AnswerItemClickListener(val item: AnswerItem, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = item.listener
                if (fragment.isContentShown()) {
                    val dialog = QuickPointDescriptionDialog()
                    // The dialog reads its title, message and header image from these keys.
                    dialog.arguments = Bundle().apply {
                        putInt("title", R.string.about_qualityPoint_title)
                        putInt("message", R.string.about_qualityPoint_description)
                        putInt("header_image_res", R.drawable.qualitypoint_dialog_header_small)
                    }
                    dialog.show(fragment.requireActivity().supportFragmentManager, "QualityPointDescriptionDialog")
                }
            }
            // Unlike the dialog, the landing page opens without the click check.
            1 -> {
                val fragment = item.listener
                fragment.startActivity(
                    SharedHelper.createBillingIntent(
                        fragment.requireContext(),
                        PremiumParams(LandingFeatures.HIDE_SEARCH_RESULT_MASK, "show_landing_page_from_search_masked_result"),
                        false
                    )
                )
            }
            else -> item.onSendGiftButtonClicked()
        }
    }
}
