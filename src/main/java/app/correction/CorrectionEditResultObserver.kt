/*
 * Applies values pushed to the correction edit screen, with viewId fixing what each value is.
 * Player states drive the audio controls, and WorkInfo updates of the PATCH submission drive the
 * progress view and the screen's result. A map or a String sets eventLive, a Boolean enables
 * postButton, and a loaded ContentCorrectionEntity fills the list. Each branch casts value to its
 * own type, so pairing an instance with the wrong kind of data throws ClassCastException. The last
 * branch seeds diffMap with existing corrections, which the PATCH in CorrectionEditClickListener
 * later sends.
 */
package app.correction

import android.app.Activity
import android.content.Intent
import androidx.work.WorkInfo
import app.audio.ErrorState
import app.audio.PlayerReleased
import app.audio.PlayerState
import app.audio.PlayingState
import app.util.AbstractAppHelper.showToastResId
import executors.gone
import executors.visible
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity

// 类: CorrectionEditResultObserver
// 包: app.correction
class CorrectionEditResultObserver(val activity: CorrectionEditActivity, val viewId: Int) :
    (Any?) -> Unit {
    /**
     * The unchecked casts cover the generic Pair, HashMap and Result types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (viewId) {
            0 -> {
                // Only the pair's second element, the player's state (app.audio.AudioPlayerManager's
                // status), is used.
                val state = (value as Pair<*, *>).second
                val binding = activity.binding
                when (state) {
                    PlayerState.INIT -> {
                        // A new player is being prepared: the bar stays indeterminate until the
                        // first progress arrives.
                        binding.audioProgress.isIndeterminate = true
                        // The button is marked selected so the next click pauses, since
                        // CorrectionEditClickListener reads this flag.
                        binding.audioButton.isSelected = true
                        binding.remainTimeTextView.visible()
                        binding.speakerImage.gone()
                    }
                    is PlayingState -> {
                        // Progress comes on a 0 to 100 scale.
                        binding.audioProgress.isIndeterminate = false
                        binding.audioProgress.max = 100
                        binding.audioProgress.progress = state.progress
                        binding.speakerImage.gone()
                        binding.remainTimeTextView.text = state.timeString
                    }
                    // Pausing only reveals the speaker icon; progress and remaining time stay as
                    // last shown.
                    PlayerState.PAUSE -> {
                        binding.speakerImage.visible()
                    }
                    PlayerState.PLAY -> {
                        binding.speakerImage.gone()
                    }
                    // After release the controls return to idle: the button is unselected, the
                    // speaker is shown and the bar is reset to 0.
                    PlayerReleased -> {
                        binding.audioButton.isSelected = false
                        binding.speakerImage.visible()
                        binding.remainTimeTextView.visible()
                        binding.audioProgress.progress = 0
                    }
                    is ErrorState -> {
                        // Errors only show a toast; the controls keep their current state.
                        showToastResId(R.string.error_common_message, activity)
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                val workInfo = value as WorkInfo
                when (workInfo.state) {
                    // ENQUEUED shows the progress view; RUNNING and BLOCKED leave it as it is.
                    WorkInfo.State.ENQUEUED -> {
                        activity.binding.progress.visible()
                    }
                    WorkInfo.State.RUNNING -> {
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        activity.binding.progress.gone()
                        showToastResId(R.string.flash_messages_answers_create, activity)
                        val result = Intent()
                        // The caller receives the edited answer's id with RESULT_OK, then the
                        // screen closes.
                        result.putExtra("answer_id", activity.answer.id)
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                    // Failure or cancellation, including replacement by another request under
                    // CorrectionWorker.TAG, hides progress and keeps the screen open.
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                        activity.binding.progress.gone()
                        showToastResId(R.string.error_common_message, activity)
                    }
                    WorkInfo.State.BLOCKED -> {
                    }
                }
            }
            2 -> {
                // A null map throws on !!; any non-empty map enables submit, so one edited line
                // gives true.
                val map = value as HashMap<*, *>?
                activity.eventLive.value = map!!.isNotEmpty()
            }
            3 -> {
                // Submit is enabled whenever the comment differs from the original text. Branches 2
                // and 3 both write eventLive, so the last update wins.
                activity.eventLive.value = (value as String?) != activity.text
            }
            4 -> {
                // A null postButton is skipped by the safe call, but a null value throws.
                val enabled = value as Boolean?
                activity.postButton?.isEnabled = enabled!!
            }
            else -> {
                val result = value as Result<ContentCorrectionEntity>
                val entity = result.getOrNull()
                // A success that carries null is treated like a failure.
                if (result.isSuccess && entity != null) {
                    val adapter = activity.adapter
                    val items = entity.lines.map { line ->
                        val correction = line.correction.value
                        if (correction == null) {
                            // Lines without a correction start from the original text
                            line.correction.value = line.original.value
                        } else {
                            // Existing corrections are put into diffMap so a PATCH resends them
                            // even when left unedited.
                            activity.diffMap[line.line] = correction
                        }
                        // Each item reports edits back through onCorrectionChanged.
                        CorrectionLineItem(
                            ContentCorrectionEntity.LineEntity(line.line, line.original, line.correction),
                            activity::onCorrectionChanged
                        )
                    }
                    adapter.update(items)
                    // onCorrectionListLaidOut runs on the global layout that follows the adapter
                    // update.
                    activity.binding.recyclerView.viewTreeObserver
                        .addOnGlobalLayoutListener(activity.onCorrectionListLaidOut)
                } else {
                    // On failure the error toast is shown and the screen closes without setting a
                    // result.
                    showToastResId(R.string.error_common_message, activity)
                    activity.finish()
                }
            }
        }
    }
}
