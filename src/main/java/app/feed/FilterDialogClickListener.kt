/*
 * Handles a click in the feed filter dialog: depending on mode it either just closes the dialog or
 * reads four on/off flags from the icon tags of the dialog's detail view, packs them into a
 * QuestionFilter and hands it to the dialog's target fragment through onActivityResult before
 * closing.
 */
package app.feed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import com.bratetra.alrovio.util.customView.FeedFilterDetailView

class FilterDialogClickListener(private val dialog: FilterSelectDialogFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // mode 0 only closes the dialog; any other mode applies the selected filter first
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                val target = dialog.targetFragment
                // With no target fragment the filter is not sent and the dialog is only dismissed.
                target?.let {
                    val viewDetail: FeedFilterDetailView = dialog.binding.filterDetailView
                    // Each tag must hold a Boolean; a null or other tag makes the cast throw
                    // before the dialog is dismissed.
                    val notAnswerOnly = viewDetail.binding.questionsNotAnsweredIcon.tag as Boolean
                    val interestingOnly = viewDetail.binding.interestingIcon.tag as Boolean
                    val audiosOnly = viewDetail.binding.audiosIcon.tag as Boolean
                    val audioAnswersOnly = viewDetail.binding.audioAnswersIcon.tag as Boolean

                    val filter = QuestionFilter(notAnswerOnly, interestingOnly, audiosOnly, audioAnswersOnly)
                    val intent = Intent().apply { putExtra("filter", filter) }
                    // Calls the target directly with request code 555, RESULT_OK and the filter
                    // under the extra key filter.
                    it.onActivityResult(555, Activity.RESULT_OK, intent)
                }
                dialog.dismiss()
            }
        }
    }
}
