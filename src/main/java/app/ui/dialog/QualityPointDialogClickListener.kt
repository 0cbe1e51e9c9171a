/*
 * Click handler for NotPermittedAnswerDialog. Code 0 opens the posted-language screen for the
 * dialog's nativeLanguage converted to Long, code 1 opens the quality-point URL, and any other
 * code does nothing but dismiss. Every branch dismisses the dialog at the end.
 */
package app.ui.dialog

import android.view.View
import app.feed3.HomeNavigation
import app.util3.CommonUtils
import com.bratetra.alrovio.R

class QualityPointDialogClickListener(
    val dialog: NotPermittedAnswerDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.startActivity(HomeNavigation.createPostedLanguageIntent(dialog.requireContext(), dialog.nativeLanguage.toLong()))
                dialog.dialog?.dismiss()
            }
            1 -> {
                CommonUtils.openUrl(dialog.requireActivity(), dialog.getString(R.string.url_notion_quality_point))
                dialog.dialog?.dismiss()
            }
            else -> dialog.dialog?.dismiss()
        }
    }
}
