/*
 * Routes one click to one of several screens or list items, picked by the integer kind. The target
 * slot holds the object that the chosen branch casts to. The index slot carries that branch's
 * integer payload: a list position, a selected item, a level id, or a value passed to recording.
 * Every branch casts target without checking, so pairing a kind with the wrong target throws
 * ClassCastException only when the view is clicked. The three recording branches (4, 8 and the
 * fallback) run the same steps in the same order: start recording on the start and recording
 * buttons, hide the done and close buttons, show the pause note, switch the state to RECORDING,
 * resume the timer, and keep the screen on.
 */
package app.feed2

import android.app.Activity
import android.content.Intent
import android.view.View
import app.analytics2.InvestigationPostFailedLog
import app.audio.AppPreferences
import app.callback.SymeRoSelectorHeader
import app.profile.StickerMenuAdapter
import app.pronounce.QuestionEditFragment
import app.purchase.QuestionCreateFragment
import app.purchase.RecordingState
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import executors.ViewUtils
import selector.LevelSelectorListener
import logging.Logger3
import sticker.Sticker

/**
 * All three fields are read-only, so a listener is fixed to one target, index and kind once it is
 * set on a view.
 */
class ClickDispatcher(
    val target: Any,
    val index: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 1, 2, 3, 6 and 10, which no built own file passes (their rows and screens are
        // other versions), stand in ClickDispatcherLibraryParts.kt.
        when (kind) {
            0 -> {
                // Nothing happens when the item has no listener.
                val m = target as QuestionFeedItem
                // The listener is a var on the item, so it is copied into a local before the null
                // check and the call.
                val itemListener = m.listener
                if (itemListener != null) {
                    // Index here is the position that QuestionFeedItem.bind passed in, so the
                    // listener learns which row was tapped.
                    itemListener.onQuestionItemClick(
                        m.question,
                        m.hideLabel,
                        m.question.secondOpinionNeeded,
                        index,
                    )
                }
            }
            4 -> {
                val m = target as QuestionCreateFragment
                // The analytics event is posted before the recorder check, so it is still logged
                // when no recording starts.
                if (!AppPreferences.isTutorialFinished()) {
                    AppUtils.postEvent(
                        InvestigationPostFailedLog(InvestigationPostFailedLog.Params(event = "view_event", memo = "start_recording")),
                    )
                }
                val recorder = m.audioRecorder
                // With no recorder, neither the recording nor any of the UI changes below happen.
                if (recorder != null) {
                    // Index is passed straight through as the last argument of startRecording2,
                    // and its meaning is set there.
                    recorder.startRecording2(
                        m.binding.attachmentBar.recorderPanel.recordStartButton,
                        m.binding.attachmentBar.recorderPanel.recordingButton,
                        AppPreferences.isRecordingSettingsOn,
                        index,
                    )
                    ViewUtils.makeInvisible(m.binding.attachmentBar.recorderPanel.doneButton)
                    ViewUtils.makeInvisible(m.binding.attachmentBar.recorderPanel.closeButton)
                    m.binding.attachmentBar.recorderPanel.recordingNote.setText(R.string.audio_recorder_note_pause)
                    // The state change comes before resuming the timer, matching the order used by
                    // the other two recording branches.
                    m.setRecordingState(RecordingState.RECORDING)
                    m.getViewModel().repository.resumeTimer()
                    val activity = m.activity
                    if (activity != null) {
                        // The screen stays awake while recording; when the fragment has no
                        // activity this step is skipped but recording still runs.
                        AppUtils.setKeepScreenOn(activity, true)
                    }
                }
            }
            5 -> {
                val m = target as SymeRoSelectorHeader
                // For this kind, index is the position of the selected item, forwarded unchanged.
                m.selectionListener.onItemSelected(index)
            }
            7 -> {
                // The target has to be a LevelSelectorActivity, and it is also cast to
                // LevelSelectorListener on the way.
                val activity = (target as LevelSelectorListener) as LevelSelectorActivity
                Logger3.instance.log(index.toString())
                // If the launching intent has no action, or its action matches none of the cases
                // below, the click does nothing and the screen stays open.
                val action = activity.intent.action
                if (action != null) {
                    when (action) {
                        "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_NATIVE",
                        "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_STUDY",
                        "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_STUDY",
                        "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_NATIVE" -> {
                            // Sign-up requests return a single LanguageEntity. For example,
                            // LANGUAGE_ID 5 and index 3 give languageId 5 and learningLevelId 3; a
                            // missing extra becomes -1.
                            val intent = Intent()
                            intent.putExtra(
                                "LANGUAGE",
                                LanguageEntity(
                                    languageId = activity.intent.getLongExtra("LANGUAGE_ID", -1L),
                                    learningLevelId = index.toLong(),
                                ),
                            )
                            // The result is set before finish() so the caller receives it when
                            // this activity closes.
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                        "REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE_LEVEL",
                        "REQUEST_CHANGE_ADDED_STUDY_LANGUAGE_LEVEL",
                        "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE_LEVEL",
                        "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE_LEVEL" -> {
                            // Change requests echo back ID and LANGUAGE_ID, pass the incoming
                            // LEVEL_ID as OLD_LEVEL_ID, and use the tapped index as NEW_LEVEL_ID.
                            val intent = Intent()
                            intent.putExtra("ID", activity.intent.getLongExtra("ID", -1L))
                            intent.putExtra("LANGUAGE_ID", activity.intent.getLongExtra("LANGUAGE_ID", -1L))
                            intent.putExtra("OLD_LEVEL_ID", activity.intent.getLongExtra("LEVEL_ID", -1L))
                            intent.putExtra("NEW_LEVEL_ID", index.toLong())
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                        "REQUEST_SELECT_NATIVE_LANGUAGE_LEVEL",
                        "REQUEST_SELECT_STUDY_LANGUAGE_LEVEL" -> {
                            // Plain select requests return only the language id and the tapped
                            // index as LEVEL_ID.
                            val intent = Intent()
                            intent.putExtra("LANGUAGE_ID", activity.intent.getLongExtra("LANGUAGE_ID", -1L))
                            intent.putExtra("LEVEL_ID", index.toLong())
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                        else -> {}
                    }
                }
            }
            8 -> {
                // The question detail screen's record button. The other version first called
                // detailViewModel.prepareRecording(), which this version's detail view model
                // (app.answer2.QuestionDetailViewModel) has no counterpart of.
                val m = target as QuestionDetailFragment
                // Here recording goes through the fragment's attachment view model, with no null
                // check, unlike the recorder in kind 4.
                m.getAttachmentViewModel().startRecording2(
                    m.binding.audioRecorder.recordButton,
                    m.binding.audioRecorder.recordingButton,
                    AppPreferences.isRecordingSettingsOn,
                    index,
                )
                ViewUtils.makeInvisible(m.binding.audioRecorder.doneButton)
                ViewUtils.makeInvisible(m.binding.audioRecorder.closeButton)
                m.binding.audioRecorder.audioRecordingNote.setText(R.string.audio_recorder_note_pause)
                m.applyViewState(RecordingState.RECORDING)
                // The timer resumed here belongs to the detail view model's viewState.
                m.getDetailViewModel().viewState.resumeTimer()
                val activity = m.activity
                if (activity != null) {
                    AppUtils.setKeepScreenOn(activity, true)
                }
            }
            9 -> {
                val m = target as StickerMenuAdapter
                // The adapter's listener has to be the question detail fragment, because the stamp
                // is posted through its presenter.
                val detailFragment = m.listener as QuestionDetailFragment
                // Index is the tapped position in the sticker list; a position outside the list
                // throws.
                val sticker = m.items.get(index)
                val selected = sticker as Sticker
                // The sticker must have a non-null stickerId, or !! throws NullPointerException.
                val stickerId = selected.stickerId!!.toLong()
                val question = detailFragment.question
                val questionId = question.id
                val presenter = detailFragment.presenter
                val type = question.type
                val questionLanguageId = question.languageId
                // The question's languageId is used when present; otherwise countryId is used, and
                // if both are null this throws.
                val languageId = questionLanguageId ?: question.countryId!!
                val user = question.user
                // With no user on the question, the receiver id passed on is null.
                val receiverId = user?.id
                presenter.postStampAnswer(
                    stickerId,
                    questionId,
                    type,
                    languageId,
                    receiverId,
                    question,
                )
                // This runs right after the stamp is posted, in the same click.
                detailFragment.handleBackPress()
            }
            else -> {
                // Every other kind, 11 included, lands here.
                val m = target as QuestionEditFragment
                val tag = QuestionEditFragment.TAG
                val attachmentManager = m.attachmentManager
                // This is a layout binding, not a recorder object; its buttons and note are used
                // below.
                val recorder = m.binding.composeToolbar.audioRecorderLayout
                attachmentManager.startRecording2(
                    recorder.startRecordButton,
                    recorder.recordingButton,
                    AppPreferences.isRecordingSettingsOn,
                    index,
                )
                ViewUtils.makeInvisible(recorder.doneButton)
                ViewUtils.makeInvisible(recorder.closeButton)
                recorder.recorderNote.setText(R.string.audio_recorder_note_pause)
                m.setState(RecordingState.RECORDING)
                // Here the timer belongs to the edit view model's repositories.
                m.viewModel.repositories.resumeTimer()
                val activity2 = m.activity
                if (activity2 != null) {
                    AppUtils.setKeepScreenOn(activity2, true)
                }
            }
        }
    }
}
