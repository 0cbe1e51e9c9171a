package app.feed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import com.bratetra.alrovio.util.customView.FeedFilterDetailView

/**
 * The mode picks between closing the dialog and applying the chosen filter.
 */
class FilterDialogClickListener(private val dialog: FilterSelectDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // mode 0 only closes the dialog; any other mode applies the selected filter first
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                // Without a target fragment the dialog is dismissed and no filter is delivered.
                val target = dialog.targetFragment
                target?.let {
                    val viewDetail: FeedFilterDetailView = dialog.getBinding().filterDetailView
                    // Each toggle's tag must hold a Boolean, or the cast throws.
                    val notAnswerOnly = viewDetail.getBinding().notAnsweredToggle.tag as Boolean
                    val interestingOnly = viewDetail.getBinding().interestingToggle.tag as Boolean
                    val audiosOnly = viewDetail.getBinding().audiosToggle.tag as Boolean
                    val audioAnswersOnly = viewDetail.getBinding().audioAnswersToggle.tag as Boolean

                    val filter = QuestionFilter(notAnswerOnly, interestingOnly, audiosOnly, audioAnswersOnly)
                    val intent = Intent().apply { putExtra("filter", filter) }
                    // The target's onActivityResult is called directly, with request code 555 and
                    // the filter under "filter".
                    it.onActivityResult(555, Activity.RESULT_OK, intent)
                }
                dialog.dismiss()
            }
        }
    }
}
