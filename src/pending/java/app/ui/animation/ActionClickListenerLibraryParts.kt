/*
 * Runs one click action chosen by the kind fixed at construction. The target is cast to the type
 * that kind expects, and position is handed on as the clicked index, option or recording argument.
 * Kinds 1, 5 and 8 share one sequence on a fragment: start its audio recorder with the record
 * buttons, show the done and close buttons, set the pause note, switch the screen state to
 * recording, start the recorder model and keep the screen on. The other kinds forward position to
 * a listener, open a question, post a sticker answer or apply a player setting.
 */
package app.ui.animation

import android.content.Intent
import android.view.View
import androidx.media3.ui.PlayerControlView
import androidx.viewpager.widget.ViewPager
import app.analytics2.InvestigationPostFailedEvent
import tracking.Analytics
import app.audio.AppPrefs
import app.bookmark.SearchQueryItem
import app.callbacks.CreateRecordingState
import app.callbacks.QuestionCreateFragment
import app.util5.AppUtils
import logging.ErrorReporter
import app.pronounce.QuestionEditFragment
import app.practice.QuestionEditState
import question2.QuestionQuery
import app.purchase.RecordingState
import app.questiondetail.TaskHandler
import app.questiondetail2.NotHelpfulDetailOptionItem
import app.unfolded.feed.QuestionItem
import executors.ViewUtils
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import feed.rows.QuestionFeedRow
import question.composer.SymeRoSelectorHeader

// The parts of app.ui.animation.ActionClickListener that no own file constructs with its kind
// (kinds 1, 2, 3, 5, 7, 8, and 0, which only the Media3 player-settings mode of FeedTabAdapter,
// itself library code, passes). Moved here as they stand; this file stays out of the build.
class ActionClickListenerLibraryParts(val position: Int, val kind: Int, val target: Any) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // There is no else branch, so a kind without a case makes the click do nothing. A target
        // of the wrong type throws ClassCastException at its cast.
        when (kind) {
            // Kind 6 moved here from ActionClickListener: only the unbuilt
            // app/questiondetail/StickerMenuAdapter passes it.
            6 -> {
                val handler = target as TaskHandler
                val fragment = handler.fragment as QuestionDetailFragment
                // position indexes the handler's sticker list, so it must lie within that list or
                // the lookup throws.
                val stickerId = handler.stickers[position].stickerId.toLong()
                val question = fragment.questionEntity
                // The answer below uses the question's languageId when it is set and falls back to
                // countryId, which must then be non-null or the !! throws.
                val presenter = fragment.listMarker
                (presenter as QuestionDetailPresenter).createAnswer(
                    stickerId, question.id, question.type, question.languageId ?: question.countryId!!,
                    question.user?.id, question
                )
                fragment.resetAnswerInput()
            }
            0 -> {
                val adapter = target as FeedTabAdapter
                val playerView = adapter.pool as PlayerControlView
                // Only a click on a row other than the selected one applies a value. With source
                // [0.5, 1.0, 1.5] and selectedPosition 1, clicking position 2 passes 1.5, while
                // clicking position 1 passes nothing; the dismiss below runs in both cases.
                if (position != adapter.selectedPosition) {
                    PlayerControlView.b(playerView, (adapter.source as FloatArray)[position])
                }
                playerView.E.dismiss()
            }
            1 -> {
                val fragment = target as QuestionCreateFragment
                // The analytics event is sent while the tutorial is unfinished, but it does not
                // stop the recording that follows.
                if (!AppPrefs.isTutorialFinished()) {
                    Analytics.send(InvestigationPostFailedEvent(
                        InvestigationPostFailedEvent.InvestigationPostFailedParams("view_event", "start_recording")
                    ))
                }
                val recorder = fragment.audioRecorder
                // A null recorder makes the whole click a no-op: no buttons are shown, no state
                // changes and the screen is not kept on.
                if (recorder != null) {
                    recorder.startRecording(
                        fragment.binding.panel.recordingControls.recordButton,
                        fragment.binding.panel.recordingControls.recordingButton,
                        AppPrefs.isRecordingSettingsEnabled(),
                        position
                    )
                    ViewUtils.show(fragment.binding.panel.recordingControls.doneButton)
                    ViewUtils.show(fragment.binding.panel.recordingControls.closeButton)
                    fragment.binding.panel.recordingControls.noteText.setText(com.bratetra.alrovio.R.string.audio_recorder_note_pause)
                    // The state moves to RECORDING before the view model's recorder starts. The
                    // keep-screen-on flag is set only while the fragment has an activity.
                    fragment.updateRecordingState(CreateRecordingState.RECORDING)
                    fragment.viewModel.recorder().start()
                    fragment.activity?.also { AppUtils.setKeepScreenOn(it, true) }
                }
            }
            2 -> {
                val header = target as SymeRoSelectorHeader
                // The header's listener receives the position as the selected index.
                header.listener.onSelected(position)
            }
            3 -> {
                val item = target as QuestionItem
                val fragment = item.fragment
                // Without a fragment the click is ignored. Otherwise the question, its label flag,
                // its second-opinion flag and the position go to openQuestion.
                if (fragment != null) {
                    fragment.openQuestion(item.question, item.hideLabel, item.question.secondOpinionNeeded, position)
                }
            }
            5 -> {
                val fragment = target as QuestionDetailFragment
                // The recording controller is reset before recording starts. Unlike kind 1, no
                // tutorial event is sent and audioRecorder is used without a null check.
                fragment.recordingController.reset()
                val recorder = fragment.audioRecorder
                recorder.startRecording(
                    fragment.binding.actionListener.recordButton,
                    fragment.binding.actionListener.recordingButton,
                    AppPrefs.isRecordingSettingsEnabled(),
                    position
                )
                ViewUtils.show(fragment.binding.actionListener.doneButton)
                ViewUtils.show(fragment.binding.actionListener.closeButton)
                fragment.binding.actionListener.noteText.setText(com.bratetra.alrovio.R.string.audio_recorder_note_pause)
                fragment.applyViewState(RecordingState.RECORDING)
                fragment.recordingController.recorder().start()
                fragment.activity?.also { AppUtils.setKeepScreenOn(it, true) }
            }
            7 -> {
                val item = target as NotHelpfulDetailOptionItem
                // clickListener is a function value, called with the position and the item's
                // option.
                item.clickListener(position, item.option)
            }
            8 -> {
                val fragment = target as QuestionEditFragment
                // This is the same sequence as kind 1 on the edit screen's bindings, without the
                // tutorial event or a null check, and with the state set through setState.
                val recorder = fragment.audioRecorder
                recorder.startRecording(
                    fragment.binding.bodyBinding.recordingControls.recordButton,
                    fragment.binding.bodyBinding.recordingControls.recordingButton,
                    AppPrefs.isRecordingSettingsEnabled(),
                    position
                )
                ViewUtils.show(fragment.binding.bodyBinding.recordingControls.doneButton)
                ViewUtils.show(fragment.binding.bodyBinding.recordingControls.closeButton)
                fragment.binding.bodyBinding.recordingControls.noteText.setText(com.bratetra.alrovio.R.string.audio_recorder_note_pause)
                fragment.setState(QuestionEditState.RECORDING)
                fragment.viewModel.recorder().start()
                fragment.activity?.also { AppUtils.setKeepScreenOn(it, true) }
            }
        }
    }
}
