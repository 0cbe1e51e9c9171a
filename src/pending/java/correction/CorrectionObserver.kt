/*
 * Applies values pushed to the correction screen, with the kind code choosing how each value is
 * cast and used. Kind 0 fills the line list from loaded content or closes the screen on failure.
 * Kinds 1 and the fallback pass a changed or non-empty flag to the mediator, and 2 enables the
 * post button. Kind 3 tracks the submission work started by CorrectionClickListener, and 4 drives
 * the audio progress views. The kind must match what the source emits, since each branch casts the
 * value to its own type.
 */
package correction

import android.app.Activity
import android.support.v4.media.session.b_2
import androidx.appcompat.widget.v_2
import androidx.work.WorkInfo
import app.audio.PlayerError
import app.audio.PlayerPrepared
import app.audio.PlayerProgress
import app.audio.PostState
import app.audio.PostStateNone
import app.audio.PostStateProgress
import callbacks.LineItemCallback
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import com.bratetra.alrovio.data.entity.QuestionContentCorrectionEntity
import com.bratetra.alrovio.ui.correction.CorrectionActivity
import qu.hide
import qu.show
import java.util.HashMap

class CorrectionObserver(val activity: CorrectionActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(data: Any?) { when (kind) {
        0 -> with(data as Result<QuestionContentCorrectionEntity>) {
            val res = if (isSuccess) getOrNull() else null
            if (res != null) {
                // Each loaded line starts with identical original and correction text, so no line
                // counts as edited until the user changes it.
                val correctEntities = res.lines
                    .map { l -> ContentCorrectionEntity.LineEntity(l.line, ContentCorrectionEntity.OriginalEntity(l.content), ContentCorrectionEntity.CorrectionEntity(l.content)) }.toMutableList()
                // Each entity is copied into a fresh one before wrapping, and every item gets its
                // own line callback of kind 1.
                activity.adapter.setItems(correctEntities.map { CorrectionLineItem(ContentCorrectionEntity.LineEntity(it.line, it.original, it.correction), LineItemCallback(activity, 1)) })
                activity.binding.resultRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(v_2(activity, 4))
            }
            else {
                // A failed or null result leaves no lines to correct, so the screen closes after
                // showing the common error string.
                b_2.O(R.string.error_common_message, activity)
                activity.finish()
            }
        }

        // Passes true when the incoming text differs from the activity's stored text.
        1 -> activity.mediator.i(data as String != activity.text)

        2 -> (data as Boolean).let { b -> activity.postButton?.let { it.isEnabled = b } }

        // state of the posted correction work
        3 -> with(data as WorkInfo) {
            when (state) {
                WorkInfo.State.ENQUEUED -> activity.binding.progress.show()
                WorkInfo.State.SUCCEEDED -> {
                    activity.binding.progress.hide()
                    b_2.O(R.string.flash_messages_answers_create, activity)
                    // RESULT_OK reports the successful post to the launching screen before this
                    // one closes.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                // Failure and cancellation keep the screen open, unlike success, and only hide the
                // spinner.
                WorkInfo.State.FAILED,
                WorkInfo.State.CANCELLED -> {
                    activity.binding.progress.hide()
                    b_2.O(R.string.error_common_message, activity)
                }
                WorkInfo.State.RUNNING,
                WorkInfo.State.BLOCKED -> {}
            }
        }

        // Only the second pair element, the player state, is read, and the first is ignored.
        4 -> with(data as Pair<*, PostState>) {
            val state = second
            when (state) {
                // Pending playback shows an indeterminate bar until the player reports that it is
                // prepared.
                PlayerProgress.pending -> {
                    activity.binding.audioProgressBar.isIndeterminate = true
                    activity.binding.searchIcon.isSelected = true
                    activity.binding.remainTimeTextView.show()
                    activity.binding.speakerImage.hide()
                }
                is PlayerPrepared -> {
                    activity.binding.audioProgressBar.isIndeterminate = false
                    activity.binding.audioProgressBar.max = 100
                }
                is PostStateProgress -> {
                    activity.binding.audioProgressBar.progress = state.progress
                    activity.binding.speakerImage.hide()
                    activity.binding.remainTimeTextView.text = state.remainTime
                }
                PlayerProgress.completed -> activity.binding.speakerImage.show()
                PlayerProgress.cancelled -> activity.binding.speakerImage.hide()
                // The none state clears the toggle and the bar, so the next click in
                // CorrectionClickListener starts playback instead of stopping it.
                PostStateNone -> {
                    activity.binding.searchIcon.isSelected = false
                    activity.binding.speakerImage.show()
                    activity.binding.remainTimeTextView.show()
                    activity.binding.audioProgressBar.progress = 0
                }
                is PlayerError -> b_2.O(R.string.error_common_message, activity)
                PlayerProgress.running -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        }

        else -> activity.mediator.i((data as HashMap<*, *>).isNotEmpty())
    } }
}
