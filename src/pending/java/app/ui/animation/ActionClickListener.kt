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
import app.util5.AppUtils as AppContextHolder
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

// One click listener shared by several screens; kind selects how target handles the clicked position.
class ActionClickListener(val position: Int, val kind: Int, val target: Any) : View.OnClickListener {

    /**
     * The kind values are fixed by the creators of this listener: FeedTabAdapter passes 0 for
     * setting rows and 11 for feed tabs, so any kind above 10 is handled as a feed tab click.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // In mode 0 the adapter holds the PlayerControlView in pool and the float values
                // in source, and position indexes both those floats and the labels.
                val adapter = target as FeedTabAdapter
                val playerView = adapter.pool as PlayerControlView
                // Picking the option that is already selected only closes the popup, so the player
                // is not told again about the same value.
                if (position != adapter.selectedPosition) {
                    PlayerControlView.b(playerView, (adapter.source as FloatArray)[position])
                }
                playerView.E.dismiss()
            }
            1 -> {
                val fragment = target as QuestionCreateFragment
                // The event is sent only while the tutorial is unfinished, and it is sent before
                // the recorder null check, so it goes out even when no recording starts.
                if (!AppPrefs.isTutorialFinished()) {
                    Analytics.send(InvestigationPostFailedEvent(
                        InvestigationPostFailedEvent.InvestigationPostFailedParams("view_event", "start_recording")
                    ))
                }
                val recorder = fragment.audioRecorder
                // With no recorder the click does nothing, and the controls, state and screen flag
                // stay as they were.
                if (recorder != null) {
                    recorder.startRecording(
                        fragment.binding.panel.recordingControls.recordButton,
                        fragment.binding.panel.recordingControls.recordingButton,
                        AppPrefs.isRecordingSettingsEnabled(),
                        position
                    )
                    // Done and close appear only after recording has started, and the note
                    // switches to the pause hint.
                    ViewUtils.show(fragment.binding.panel.recordingControls.doneButton)
                    ViewUtils.show(fragment.binding.panel.recordingControls.closeButton)
                    fragment.binding.panel.recordingControls.noteText.setText(com.bratetra.alrovio.R.string.audio_recorder_note_pause)
                    // The screen state is set to RECORDING before the view model's recorder
                    // starts, so the UI is already in recording mode when it begins.
                    fragment.updateRecordingState(CreateRecordingState.RECORDING)
                    fragment.viewModel.recorder().start()
                    // The screen is kept on while recording; activity is null when the fragment is
                    // detached, and then this step is skipped.
                    fragment.activity?.also { AppContextHolder.setKeepScreenOn(it, true) }
                }
            }
            2 -> {
                val header = target as SymeRoSelectorHeader
                header.listener.onSelected(position)
            }
            3 -> {
                val item = target as QuestionItem
                val fragment = item.fragment
                // A null fragment turns the click into a no-op and does not throw.
                if (fragment != null) {
                    fragment.openQuestion(item.question, item.hideLabel, item.question.secondOpinionNeeded, position)
                }
            }
            4 -> {
                val activity = target as LevelSelectorActivity
                // The chosen level is logged as the raw position.
                ErrorReporter.log(position.toString())
                val intent = activity.intent

                // The request action chooses the shape of the result; an action not listed here
                // leaves the activity open with no result set.
                when (intent.action) {
                    "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_STUDY" -> {
                        val result = Intent()
                        // The sign-up actions return a full LanguageEntity with the position as
                        // the level, and LANGUAGE_ID falls back to -1 when the extra is missing.
                        result.putExtra("LANGUAGE", LanguageEntity(
                            null, intent.getLongExtra("LANGUAGE_ID", -1L), position,
                            false, 0L, 0, 0.0f, null, null, null))
                        // -1 is Activity.RESULT_OK.
                        activity.setResult(-1, result)
                        activity.finish()
                    }
                    "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_NATIVE" -> {
                        val result = Intent()
                        result.putExtra("LANGUAGE", LanguageEntity(
                            null, intent.getLongExtra("LANGUAGE_ID", -1L), position,
                            false, 0L, 0, 0.0f, null, null, null))
                        activity.setResult(-1, result)
                        activity.finish()
                    }
                    "REQUEST_SELECT_NATIVE_LANGUAGE_LEVEL" -> {
                        val result = Intent()
                        result.putExtra("LANGUAGE_ID", intent.getLongExtra("LANGUAGE_ID", -1L))
                        result.putExtra("LEVEL_ID", position.toLong())
                        activity.setResult(-1, result)
                        activity.finish()
                    }
                    "REQUEST_SELECT_STUDY_LANGUAGE_LEVEL" -> {
                        val result = Intent()
                        result.putExtra("LANGUAGE_ID", intent.getLongExtra("LANGUAGE_ID", -1L))
                        result.putExtra("LEVEL_ID", position.toLong())
                        activity.setResult(-1, result)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_ADDED_STUDY_LANGUAGE_LEVEL" -> {
                        val result = Intent()
                        result.putExtra("ID", intent.getLongExtra("ID", -1L))
                        result.putExtra("LANGUAGE_ID", intent.getLongExtra("LANGUAGE_ID", -1L))
                        // The incoming LEVEL_ID goes back as OLD_LEVEL_ID so the caller gets both
                        // the old and the new level; missing extras come back as -1.
                        result.putExtra("OLD_LEVEL_ID", intent.getLongExtra("LEVEL_ID", -1L))
                        result.putExtra("NEW_LEVEL_ID", position.toLong())
                        activity.setResult(-1, result)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE_LEVEL" -> {
                        val result = Intent()
                        result.putExtra("ID", intent.getLongExtra("ID", -1L))
                        result.putExtra("LANGUAGE_ID", intent.getLongExtra("LANGUAGE_ID", -1L))
                        result.putExtra("OLD_LEVEL_ID", intent.getLongExtra("LEVEL_ID", -1L))
                        result.putExtra("NEW_LEVEL_ID", position.toLong())
                        activity.setResult(-1, result)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE_LEVEL" -> {
                        val result = Intent()
                        result.putExtra("ID", intent.getLongExtra("ID", -1L))
                        result.putExtra("LANGUAGE_ID", intent.getLongExtra("LANGUAGE_ID", -1L))
                        result.putExtra("OLD_LEVEL_ID", intent.getLongExtra("LEVEL_ID", -1L))
                        result.putExtra("NEW_LEVEL_ID", position.toLong())
                        activity.setResult(-1, result)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE_LEVEL" -> {
                        val result = Intent()
                        result.putExtra("ID", intent.getLongExtra("ID", -1L))
                        result.putExtra("LANGUAGE_ID", intent.getLongExtra("LANGUAGE_ID", -1L))
                        result.putExtra("OLD_LEVEL_ID", intent.getLongExtra("LEVEL_ID", -1L))
                        result.putExtra("NEW_LEVEL_ID", position.toLong())
                        activity.setResult(-1, result)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_STUDY" -> {
                        val result = Intent()
                        result.putExtra("LANGUAGE", LanguageEntity(
                            null, intent.getLongExtra("LANGUAGE_ID", -1L), position,
                            false, 0L, 0, 0.0f, null, null, null))
                        activity.setResult(-1, result)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_NATIVE" -> {
                        val result = Intent()
                        result.putExtra("LANGUAGE", LanguageEntity(
                            null, intent.getLongExtra("LANGUAGE_ID", -1L), position,
                            false, 0L, 0, 0.0f, null, null, null))
                        activity.setResult(-1, result)
                        activity.finish()
                    }
                }
            }
            5 -> {
                val fragment = target as QuestionDetailFragment
                // The controller is reset before a new recording starts, so no state from an
                // earlier recording is carried over.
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
                fragment.activity?.also { AppContextHolder.setKeepScreenOn(it, true) }
            }
            6 -> {
                val handler = target as TaskHandler
                val fragment = handler.fragment as QuestionDetailFragment
                // The position indexes the handler's sticker list; a position outside that list
                // throws.
                val stickerId = handler.stickers[position].stickerId.toLong()
                val question = fragment.questionEntity
                val presenter = fragment.listMarker
                (presenter as QuestionDetailPresenter).createAnswer(
                    stickerId, question.id, question.type, question.languageId ?: question.countryId!!,
                    question.user?.id, question
                )
                // The answer input is cleared right after the sticker answer is requested.
                fragment.resetAnswerInput()
            }
            7 -> {
                val item = target as NotHelpfulDetailOptionItem
                item.clickListener(position, item.option)
            }
            8 -> {
                val fragment = target as QuestionEditFragment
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
                fragment.activity?.also { AppContextHolder.setKeepScreenOn(it, true) }
            }
            9 -> {
                val row = target as QuestionFeedRow
                val listener = row.listener
                if (listener != null) {
                    listener.openQuestion(row.question, row.labelHidden, row.question.secondOpinionNeeded, position)
                }
            }
            10 -> {
                val item = target as SearchQueryItem
                val callback = item.callback as Function3<Int, QuestionQuery, Int, Any?>
                // The third argument is always 1 for a query item click.
                callback.invoke(position, item.query as QuestionQuery, 1)
            }
            else -> {
                val adapter = target as FeedTabAdapter
                val selected = adapter.selectedPosition
                // A click on the selected tab calls the pool function with its position, while any
                // other valid tab pages the ViewPager there; -1 is ignored.
                if (position == selected) {
                    (adapter.pool as Function1<Int, Any?>).invoke(position)
                } else if (position != -1) {
                    (adapter.host as ViewPager).currentItem = position
                }
            }
        }
    }
}
