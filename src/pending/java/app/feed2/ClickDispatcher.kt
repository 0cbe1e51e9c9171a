package app.feed2

import android.content.Intent
import android.view.View
import androidx.media3.ui.PlayerControlView
import androidx.viewpager.widget.ViewPager
import app.analytics2.ViewEventLog
import app.answer2.ScreenState
import app.audio.AppPreferences
import app.callback.SymeRoSelectorHeader
import app.feed3.UnfoldedFeedQuestionItem
import app.profile.StickerMenuAdapter
import app.pronounce.EditState
import app.pronounce.QuestionEditFragment
import app.purchase.QuestionCreateFragment
import app.purchase.RecordingState
import app.ui.TabAdapter
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import executors.ViewUtils
import feeditem.QuestionItem
import levels.LevelSelectListener
import logging.Logger3
import app.mapping.NotHelpfulDetailOptionItem
import rows.QuestionItemRow
import sticker.Sticker

/**
 * One listener class serves many screens. `kind` decides what `target` is cast to and what `index`
 * means, so a kind paired with the wrong target type throws ClassCastException only when the view
 * is clicked.
 */
class ClickDispatcher(
    val target: Any,
    val index: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Nothing happens when the item has no listener. Kind 6 does the same for the
                // unfolded item type.
                val m = target as QuestionFeedItem
                val itemListener = m.listener
                if (itemListener != null) {
                    itemListener.onQuestionItemClick(
                        m.question,
                        m.hideLabel,
                        m.question.secondOpinionNeeded,
                        index,
                    )
                }
            }
            1 -> {
                val m = target as QuestionItemRow
                // The listener gets the row index, the row data and the constant 1 as its third
                // argument.
                val l = m.listener as (Int, QuestionItem, Int) -> Unit
                l.invoke(index, m.data as QuestionItem, 1)
            }
            2 -> {
                val m = target as TabAdapter
                val controlView = m.aux as PlayerControlView
                // The value at `index` is applied only when a different entry is picked. The popup
                // is dismissed either way.
                if (index != m.selectedPosition) {
                    PlayerControlView.b(controlView, (m.source as FloatArray)[index])
                }
                controlView.E.dismiss()
            }
            3 -> {
                val m = target as TabAdapter
                // Tapping the tab that is already selected runs the `aux` callback instead of
                // moving the pager. An index of -1 does nothing.
                if (index == m.selectedPosition) {
                    (m.aux as (Int) -> Unit).invoke(index)
                } else if (index != -1) {
                    (m.items as ViewPager).setCurrentItem(index)
                }
            }
            4 -> {
                val m = target as QuestionCreateFragment
                // The start_recording view event is posted only while the tutorial is unfinished.
                if (!AppPreferences.isTutorialFinished()) {
                    AppUtils.postEvent(
                        ViewEventLog(ViewEventLog.Params(type = "view_event", eventName = "start_recording")),
                    )
                }
                val recorder = m.audioRecorder
                // With no recorder, neither the recording nor any of the UI changes below happen.
                if (recorder != null) {
                    recorder.startRecording2(
                        m.binding.attachmentBar.recorderPanel.recordStartButton,
                        m.binding.attachmentBar.recorderPanel.recordingButton,
                        AppPreferences.isRecordingSettingsOn,
                        index,
                    )
                    ViewUtils.makeInvisible(m.binding.attachmentBar.recorderPanel.doneButton)
                    ViewUtils.makeInvisible(m.binding.attachmentBar.recorderPanel.closeButton)
                    m.binding.attachmentBar.recorderPanel.recordingNote.setText(R.string.audio_recorder_note_pause)
                    m.setRecordingState(RecordingState.RECORDING)
                    m.getViewModel().repository.resumeTimer()
                    // The screen is kept on only while the fragment is still attached to an
                    // activity.
                    val activity = m.activity
                    if (activity != null) {
                        AppUtils.setKeepScreenOn(activity, true)
                    }
                }
            }
            5 -> {
                val m = target as SymeRoSelectorHeader
                m.selectionListener.onItemSelected(index)
            }
            6 -> {
                val m = target as UnfoldedFeedQuestionItem
                val itemListener = m.listener
                if (itemListener != null) {
                    val question = m.question
                    itemListener.onQuestionItemClick(
                        question,
                        m.hideLabel,
                        question.secondOpinionNeeded,
                        index,
                    )
                }
            }
            7 -> {
                // `index` is the chosen level. With a null or unlisted intent action the click
                // does nothing and the activity stays open. Extras missing from the incoming
                // intent are returned as -1.
                val activity = (target as LevelSelectListener) as LevelSelectorActivity
                Logger3.instance.log(index.toString())
                val action = activity.intent.action
                if (action != null) {
                    when (action) {
                        "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_NATIVE",
                        "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_STUDY",
                        "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_STUDY",
                        "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_NATIVE" -> {
                            // Sign-up actions return the level wrapped in a LanguageEntity under
                            // "LANGUAGE".
                            val intent = Intent()
                            intent.putExtra(
                                "LANGUAGE",
                                LanguageEntity(
                                    languageId = activity.intent.getLongExtra("LANGUAGE_ID", -1L),
                                    level = index,
                                ),
                            )
                            // -1 is Activity.RESULT_OK.
                            activity.setResult(-1, intent)
                            activity.finish()
                        }
                        "REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE_LEVEL",
                        "REQUEST_CHANGE_ADDED_STUDY_LANGUAGE_LEVEL",
                        "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE_LEVEL",
                        "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE_LEVEL" -> {
                            // Edit actions return the old and new level separately. The old level
                            // is read from "LEVEL_ID" and sent back as "OLD_LEVEL_ID".
                            val intent = Intent()
                            intent.putExtra("ID", activity.intent.getLongExtra("ID", -1L))
                            intent.putExtra("LANGUAGE_ID", activity.intent.getLongExtra("LANGUAGE_ID", -1L))
                            intent.putExtra("OLD_LEVEL_ID", activity.intent.getLongExtra("LEVEL_ID", -1L))
                            intent.putExtra("NEW_LEVEL_ID", index.toLong())
                            activity.setResult(-1, intent)
                            activity.finish()
                        }
                        "REQUEST_SELECT_NATIVE_LANGUAGE_LEVEL",
                        "REQUEST_SELECT_STUDY_LANGUAGE_LEVEL" -> {
                            val intent = Intent()
                            intent.putExtra("LANGUAGE_ID", activity.intent.getLongExtra("LANGUAGE_ID", -1L))
                            intent.putExtra("LEVEL_ID", index.toLong())
                            activity.setResult(-1, intent)
                            activity.finish()
                        }
                        else -> {}
                    }
                }
            }
            8 -> {
                val m = target as QuestionDetailFragment
                m.detailViewModel.prepareRecording()
                m.attachmentViewModel.startRecording(
                    m.binding.recorder.recordButton,
                    m.binding.recorder.recordingButton,
                    AppPreferences.isRecordingSettingsOn(),
                    index,
                )
                ViewUtils.makeInvisible(m.binding.recorder.doneButton)
                ViewUtils.makeInvisible(m.binding.recorder.closeButton)
                m.binding.recorder.noteText.setText(R.string.audio_recorder_note_pause)
                m.applyRecordingState(ScreenState.RECORDING)
                m.detailViewModel.audioState().onRecordingStarted()
                val activity = m.activity
                if (activity != null) {
                    AppUtils.setKeepScreenOn(activity, true)
                }
            }
            9 -> {
                val m = target as StickerMenuAdapter
                val detailFragment = m.listener as QuestionDetailFragment
                val sticker = m.items.get(index)
                val selected = sticker as Sticker
                val stickerId = selected.stickerId.toInt().toLong()
                val question = detailFragment.question as QuestionEntity
                val questionId = question.id
                val presenter = detailFragment.presenter
                val type = question.type
                val questionLanguageId = question.languageId
                // Falls back to countryId when the question has no languageId, and throws if both
                // are null.
                val languageId = questionLanguageId ?: question.countryId!!
                val user = question.user
                // This is null when the question carries no user.
                val receiverId = user?.id
                (presenter as QuestionDetailPresenter).postAnswer(
                    stickerId,
                    questionId,
                    type,
                    languageId,
                    receiverId,
                    question,
                )
                detailFragment.handleBackPress()
            }
            10 -> {
                val m = target as NotHelpfulDetailOptionItem
                m.callback.invoke(index, m.option)
            }
            else -> {
                // Every kind outside 0..10, negative ones included, lands here.
                val m = target as QuestionEditFragment
                val tag = QuestionEditFragment.TAG
                val attachmentManager = m.attachmentManager
                attachmentManager.startRecording(
                    m.binding.audioInput.recorder.recordButton,
                    m.binding.audioInput.recorder.recordingButton,
                    AppPreferences.isRecordingSettingsOn(),
                    index,
                )
                ViewUtils.makeInvisible(m.binding.audioInput.recorder.doneButton)
                ViewUtils.makeInvisible(m.binding.audioInput.recorder.closeButton)
                m.binding.audioInput.recorder.noteText.setText(R.string.audio_recorder_note_pause)
                m.applyRecordingState(EditState.RECORDING)
                m.viewModel.audioState().onRecordingStarted()
                val activity2 = m.activity
                if (activity2 != null) {
                    AppUtils.setKeepScreenOn(activity2, true)
                }
            }
        }
    }
}
