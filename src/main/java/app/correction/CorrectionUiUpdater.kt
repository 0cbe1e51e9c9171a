/*
 * Routes status values from several sources to the correction screen's views, and the
 * constructor's kind decides how the single invoke argument is cast and read. Kind 0 fills the
 * adapter from a loaded question correction. Kinds 1 and any unlisted kind set eventLive from text
 * or contents, 2 toggles the post button, 3 tracks a WorkInfo with progress, toasts and finishing,
 * and 4 drives the audio controls. Being a (Any?) -> Unit, one instance per kind fits wherever a
 * plain callback is expected, and it reads and writes the activity's fields directly.
 */
package app.correction

import androidx.work.WorkInfo
import android.app.Activity
import app.audio.ErrorState
import app.audio.PlayerReleased
import app.audio.PlayerState
import app.audio.PlayingState
import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import com.bratetra.alrovio.data.entity.QuestionContentCorrectionEntity
import com.bratetra.alrovio.ui.correction.CorrectionActivity
import executors.ViewUtils

class CorrectionUiUpdater(private val activity: CorrectionActivity, private val kind: Int) : (Any?) -> Unit {

    /**
     * Each cast is unchecked against kind, so a status of the wrong type throws ClassCastException
     * instead of being ignored.
     */
    override fun invoke(status: Any?) {
        when (kind) {
            0 -> {
                val result = status as Result<QuestionContentCorrectionEntity>
                val correctionEntity = result.getOrNull()
                // A failed Result or a success carrying null ends the screen after a generic error
                // toast, so nothing below runs without an entity.
                if (!result.isSuccess || correctionEntity == null) {
                    AbstractAppHelper.showToastResId(R.string.error_common_message, activity)
                    activity.finish()
                    return
                }

                // Original and correction both start from the same line content, so every line's
                // correction initially equals its original until the user edits it.
                val lines = correctionEntity.lines.map { line ->
                    ContentCorrectionEntity.LineEntity(line.line, ContentCorrectionEntity.OriginalEntity(line.content), ContentCorrectionEntity.CorrectionEntity(line.content))
                }
                // Each item gets a fresh LineEntity copy plus the activity's
                // updateViewModelContents callback, through which edits flow back to the activity.
                val items = lines.map { line ->
                    CorrectionLineItem(ContentCorrectionEntity.LineEntity(line.line, line.original, line.correction), activity::updateViewModelContents)
                }
                activity.adapter.update(items)
                // The layout listener is attached only after the adapter has its items, so it sees
                // the laid-out list.
                activity.binding.root.viewTreeObserver.addOnGlobalLayoutListener(activity.onGlobalLayoutListener)
            }
            1 -> {
                val currentText = status as String
                // eventLive is true exactly when the edited text differs from activity.text, for
                // example "abc" against "abd" gives true.
                activity.eventLive.value = currentText != activity.text
            }
            2 -> {
                val enable = status as Boolean
                // A null postButton means the enabled state is silently skipped.
                activity.postButton?.isEnabled = enable
            }
            3 -> {
                val workInfo = status as WorkInfo
                // 0: started, 2: finished, 3 and 5: failed
                when (workInfo.state.ordinal) {
                    3, 5 -> {
                        ViewUtils.hide(activity.binding.progress)
                        AbstractAppHelper.showToastResId(R.string.error_common_message, activity)
                    }
                    0 -> ViewUtils.show(activity.binding.progress)
                    2 -> {
                        ViewUtils.hide(activity.binding.progress)
                        AbstractAppHelper.showToastResId(R.string.flash_messages_answers_create, activity)
                        // RESULT_OK is set before finish so the calling screen receives it.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    1, 4 -> {/* ok */
                    }
                }
            }
            4 -> {
                // Only the second element of the pair, the player's state (app.audio.AudioPlayerManager's
                // status), is used.
                val state = (status as Pair<*, *>).second
                when (state) {
                    PlayerState.INIT -> {
                        // A new player is being prepared: the bar stays indeterminate until the
                        // first progress arrives.
                        activity.binding.audioProgress.isIndeterminate = true
                        activity.binding.audioButton.isSelected = true
                        ViewUtils.show(activity.binding.remainTimeTextView)
                        ViewUtils.hide(activity.binding.speakerImage)
                    }
                    is PlayingState -> {
                        activity.binding.audioProgress.isIndeterminate = false
                        // With max fixed at 100, state.progress is read as a percentage.
                        activity.binding.audioProgress.max = 100
                        activity.binding.audioProgress.progress = state.progress
                        ViewUtils.hide(activity.binding.speakerImage)
                        activity.binding.remainTimeTextView.text = state.timeString
                    }
                    PlayerState.PAUSE -> ViewUtils.show(activity.binding.speakerImage)
                    PlayerState.PLAY -> ViewUtils.hide(activity.binding.speakerImage)
                    // Release resets the bar to 0 and shows the speaker and time views again,
                    // undoing INIT's button selection.
                    PlayerReleased -> {
                        activity.binding.audioButton.isSelected = false
                        ViewUtils.show(activity.binding.speakerImage)
                        ViewUtils.show(activity.binding.remainTimeTextView)
                        activity.binding.audioProgress.progress = 0
                    }
                    is ErrorState -> AbstractAppHelper.showToastResId(R.string.error_common_message, activity)
                    else -> {/* ok */
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 4 lands here and expects a HashMap; eventLive turns
                // true once it has at least one entry.
                val contents: HashMap<*, *> = status as HashMap<*, *>
                activity.eventLive.value = !contents.isEmpty()
            }
        }
    }
}
