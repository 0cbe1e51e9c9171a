/*
 * Handles clicks across the question detail screen with one listener class, where the action code
 * given at construction selects what onClick does. Codes 0 and 1 confirm removing a photo or video
 * thumbnail. Codes 2 to 11 toggle the attachment, sticker and picker panels, request capture
 * permissions or open options. Code 12 posts the typed answer, 13 opens the billing page, and 14
 * to 16 drive the audio recorder and its timer. All state lives in the fragment, its presenter's
 * use case and UserPref, and any code not listed posts a QuestionDetailRunnable onto the answer
 * list.
 */
package app.questiondetail

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.viewModels
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.param.AnswerCreateParams
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.answer.AnswerWorker
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import app.answer.WorkerMethod
import app.answer.AnswerParamsMapFunction
import tracking.Analytics
import app.analytics.TutorialLogs
import app.attachment.AttachmentHelper
import app.util5.AppUtils
import app.billing.BillingUtils
import billing.PremiumParams
import billing.LandingFeatures
import app.callbacks.CancelListener
import app.async.AnswerSuccessCallback
import app.dialog.AudioRecorderDeleteDialogFragment
import app.events2.CallbackDispatcher
import executor.DialogHelper
import app.greeting.Greetings
import app.mapper.FollowStateMapper
import app.permission.PermissionType
import question.QuestionType
import app.rx.RxExtensions
import app.signup.AnswerMapFunction
import app.ui.dialog.DispatchingFunction0
import executors.ViewUtils
import app.viewmodel.LanguageViewModel
import java.util.Locale

/**
 * Many views share this class, but each instance holds a single action code, so a view's behavior
 * is fixed when its listener is created rather than when it is clicked.
 */
class QuestionDetailClickListener(
    @JvmField val fragment: QuestionDetailFragment,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * Dispatches on action alone; the clicked view is used only to supply a context for the two
     * confirmation dialogs.
     */
    override fun onClick(view: View) {
        when (action) {
            // Nothing is removed until the user taps Yes, which hands the fragment and 0 to
            // ThumbnailRemoveListener; the video branch below passes 1 instead, and each No button
            // gets its own CancelListener code.
            0 -> {
                AlertDialog.Builder(view.context, R.style.ConfirmDialogTheme)
                    .setTitle(R.string.common_confirm).setMessage(R.string.common_delete_photo)
                    .setPositiveButton(R.string.common_yes, ThumbnailRemoveListener(fragment, 0))
                    .setNegativeButton(R.string.common_no, CancelListener(6)).show()
            }
            1 -> {
                AlertDialog.Builder(view.context, R.style.ConfirmDialogTheme)
                    .setTitle(R.string.common_confirm).setMessage(R.string.common_delete_video)
                    .setPositiveButton(R.string.common_yes, ThumbnailRemoveListener(fragment, 1))
                    .setNegativeButton(R.string.common_no, CancelListener(7)).show()
            }
            // Does nothing while attachments are blocked. When the panel is closed it hides the
            // keyboard and changes the window's soft input mode before opening. When the panel is
            // open it switches back to the select and picker views and hides the recorder and
            // stickers.
            2 -> if (!fragment.isAttachmentBlocked()) {
                if (!fragment.isAttachmentContainerShown()) {
                    fragment.hideKeyboard()
                    fragment.requireActivity().window.setSoftInputMode(48)
                    fragment.openAttachmentContainer()
                } else {
                    fragment.resetAttachmentInput()
                    ViewUtils.invisible(fragment.binding.audioRecorderLayout.root)
                    ViewUtils.invisible(fragment.binding.stickerContainer)
                    ViewUtils.visible(fragment.binding.attachmentSelectContainer)
                    ViewUtils.visible(fragment.binding.pickerContainer)
                }
            }
            // Four cases. A closed panel opens with only stickers shown. If stickers are showing,
            // the panel closes and focus returns to the comment box with the keyboard. If the
            // select view is showing, the panel swaps to stickers. Any other state, such as the
            // recorder showing, closes the panel like the sticker case.
            3 -> if (!fragment.isAttachmentBlocked()) {
                fragment.resetAttachmentInput()
                if (!fragment.isAttachmentContainerShown()) {
                    fragment.hideKeyboard()
                    fragment.requireActivity().window.setSoftInputMode(48)
                    fragment.refreshAttachmentButtons()
                    ViewUtils.visible(fragment.binding.attachmentContainer)
                    ViewUtils.visible(fragment.binding.attachmentSelectContainer)
                    ViewUtils.invisible(fragment.binding.audioRecorderLayout.root)
                    ViewUtils.invisible(fragment.binding.pickerContainer)
                    ViewUtils.visible(fragment.binding.stickerContainer)
                } else if (ViewUtils.isVisible(fragment.binding.stickerContainer)) {
                    fragment.refreshAttachmentButtons()
                    ViewUtils.gone(fragment.binding.attachmentContainer)
                    AttachmentHelper.resetSoftInputMode(fragment)
                    BillingUtils.showKeyboard(fragment, fragment.binding.commentEditText)
                } else if (ViewUtils.isVisible(fragment.binding.attachmentSelectContainer)) {
                    fragment.refreshAttachmentButtons()
                    ViewUtils.visible(fragment.binding.attachmentContainer)
                    ViewUtils.invisible(fragment.binding.audioRecorderLayout.root)
                    ViewUtils.invisible(fragment.binding.attachmentSelectContainer)
                    ViewUtils.invisible(fragment.binding.pickerContainer)
                    ViewUtils.visible(fragment.binding.stickerContainer)
                } else {
                    fragment.refreshAttachmentButtons()
                    ViewUtils.gone(fragment.binding.attachmentContainer)
                    AttachmentHelper.resetSoftInputMode(fragment)
                    BillingUtils.showKeyboard(fragment, fragment.binding.commentEditText)
                }
            }
            // The video branch and the photo branch below reset input, open the panel and then
            // request permission. The audio branch skips the blocked check, so it runs even while
            // attachments are blocked.
            4 -> if (!fragment.isAttachmentBlocked()) {
                fragment.resetAttachmentInput()
                fragment.openAttachmentContainer()
                fragment.permissionHelper.request(PermissionType.TakeVideo)
            }
            5 -> if (!fragment.isAttachmentBlocked()) {
                fragment.resetAttachmentInput()
                fragment.openAttachmentContainer()
                fragment.permissionHelper.request(PermissionType.PickPhoto)
            }
            6 -> {
                fragment.resetAttachmentInput()
                fragment.openAttachmentContainer()
                fragment.permissionHelper.request(PermissionType.RecordAudio)
            }
            // Closes the panel only when it is open and attachments are not blocked, restoring
            // soft input and the keyboard in the same order as the sticker branch.
            7 -> if (!fragment.isAttachmentBlocked() && fragment.isAttachmentContainerShown()) {
                fragment.refreshAttachmentButtons()
                ViewUtils.gone(fragment.binding.attachmentContainer)
                AttachmentHelper.resetSoftInputMode(fragment)
                BillingUtils.showKeyboard(fragment, fragment.binding.commentEditText)
            }
            // Codes 8 to 10 request the same permissions as 4 to 6 but leave the panel and input
            // untouched.
            8 -> fragment.permissionHelper.request(PermissionType.TakeVideo)
            9 -> fragment.permissionHelper.request(PermissionType.PickPhoto)
            10 -> fragment.permissionHelper.request(PermissionType.RecordAudio)
            11 -> fragment.onOptionButtonClick()
            12 -> {
                // A visible level hint is dismissed before anything else, including the early
                // return for pronunciation questions.
                if (ViewUtils.isVisible(fragment.binding.levelHintView)) {
                    fragment.binding.levelHintView.dismiss()
                }
                // The text is read once and used both for tutorial logging and as the answer
                // content.
                val answerString = fragment.binding.commentEditText.text.toString()
                // Runs only for tutorial questions. The greeting check removes all spaces and
                // lowercases both sides with the root locale, so "Hello World" and "helloworld"
                // count as equal on any device language.
                if (fragment.isTutorialQuestion()) {
                    val languageViewModel: LanguageViewModel by fragment.viewModels()
                    // A question with null content is logged with an empty string.
                    val content = fragment.question().content ?: ""
                    val nativeLanguageId = languageViewModel.getNativeLanguageId()
                    val ixbeVoId = languageViewModel.getIxbeVoId()
                    val ixbeVoId2 = languageViewModel.getIxbeVoId()
                    val nativeLanguageId2 = languageViewModel.getNativeLanguageId()
                    val lowerCase = answerString.replace(" ", "").lowercase(Locale.ROOT)
                    val lowerCase2 = Greetings.getGreeting(languageViewModel.getNativeLanguageId())
                        .replace(" ", "").lowercase(Locale.ROOT)
                    val isAlrovioGreetingSent = lowerCase == lowerCase2
                    Analytics.send(
                        TutorialLogs(
                            TutorialLogs.TutorialParams(
                                "post_answer", answerString, nativeLanguageId, ixbeVoId,
                                ixbeVoId2, nativeLanguageId2, isAlrovioGreetingSent, content
                            )
                        )
                    )
                }
                // The cast requires the fragment's presenter to be a QuestionDetailPresenter; any
                // other type throws a ClassCastException.
                val presenter = fragment.presenter() as QuestionDetailPresenter
                val question = fragment.question()
                val useCase = presenter.useCase
                val questionType = QuestionType.from(question.type)
                // Someone else's pronunciation question needs a voice or video answer unless the user already answered it
                if (questionType == QuestionType.MY_PRONOUNCE || questionType == QuestionType.YOU_PRONOUNCE) {
                    if (!presenter.isOwnUser(question.user?.id)) {
                        // An answer counts only when its answeredUser is non-null and has the
                        // logged-in user's id, so an empty answer list means not answered.
                        val questionNotAnswered = question.answers.none { answer ->
                            val answeredUser = answer.answeredUser
                            answeredUser != null && answeredUser.id == UserPref.user.id
                        }
                        val hasAudio = useCase.audioPath != null
                        val hasVideo = useCase.videoPath != null
                        // This return happens before the progress indicator appears, so the screen
                        // changes only by showing the dialog.
                        if (questionNotAnswered && !hasAudio && !hasVideo) {
                            presenter.view.showVoiceRequiredDialog()
                            return
                        }
                    }
                }
                // When not posting directly, the UI switches to progress here and the answer is
                // queued to AnswerWorker below. shouldPostDirectly is checked again further down,
                // so it must return the same value throughout one click.
                if (!useCase.shouldPostDirectly()) {
                    val presenterView = presenter.view
                    ViewUtils.visible(presenterView.binding.progressCircular)
                    ViewUtils.gone(presenterView.binding.attachmentContainer)
                    presenterView.hideKeyboard()
                }
                // The keyword and quick pair are computed for both paths, but only the direct post
                // uses the keyword.
                val keyword = useCase.getChoicedKeyword(question)
                val quickPair = useCase.resolveQuickAnswer(question, UserPref.user.id)
                val answerCreateParams = AnswerCreateParams()
                answerCreateParams.content = answerString
                // The first value of the pair becomes quick as a Long. The second value travels
                // with the params in answerPair and reaches the success callback.
                answerCreateParams.quick = quickPair.first.toLong()
                answerCreateParams.stamp_id = null
                val answerPair = AnswerParams(answerCreateParams) to quickPair.second
                val answerParams = answerPair.first
                if (!useCase.shouldPostDirectly()) {
                    // True when any of the user's native languages has the question's languageId
                    // converted to Int. For example, a languageId of 12L matches native language
                    // 12, and a null languageId gives false.
                    val isNativeLanguage = UserPref.user.nativeLanguages.firstOrNull { language ->
                        val languageId = question.languageId
                        languageId != null && language.languageId == languageId.toInt()
                    } != null
                    // Copies content, quick and stamp_id from the params into the entity the
                    // worker takes.
                    val answerParamsEntity = AnswerParamsEntity(
                        AnswerParamsEntity.AnswerForPost(
                            answerParams.answer.content, answerParams.answer.quick, answerParams.answer.stamp_id
                        )
                    )
                    val id = UserPref.user.id
                    val questionId = question.id
                    val imagePath = useCase.imagePath
                    val audioPath = useCase.audioPath
                    val videoPath = useCase.videoPath
                    val questionUserId = question.user?.id
                    // The answer is handed to the background worker along with the media paths and
                    // question owner. The return then skips the direct repository call, so this
                    // fragment receives no result for queued answers.
                    AnswerWorker.enqueue(
                        WorkerMethod.POST, id, questionId, 0L, answerParamsEntity, imagePath, audioPath, videoPath,
                        questionUserId = questionUserId, isNativeLanguage = isNativeLanguage
                    )
                    return
                }
                // Falls back from languageId to countryId to 0L. For example, a null languageId
                // with countryId 3 passes 3.
                val languageId = question.languageId ?: question.countryId ?: 0L
                // The post result passes through four map steps in the order written. The success
                // callback, error handler and completion handler are attached before subscribe()
                // starts the request.
                val observable = useCase.repository.postAnswer(
                    answerParams, question.id, question.type, languageId, keyword, useCase.shouldPostDirectly(),
                    useCase.imagePath, useCase.audioPath, useCase.videoPath
                )
                    .map(AnswerMapFunction(keyword, 8)).map(AnswerParamsMapFunction(useCase, 5))
                    .map(CallbackDispatcher(useCase, 27)).map(AnswerMapFunction(useCase, 9))
                val subscriber = RxExtensions.subscriber(observable, AnswerSuccessCallback(useCase, question, answerPair, 9))
                subscriber.onError(FollowStateMapper(18))
                subscriber.onComplete(DispatchingFunction0(useCase, 13))
                subscriber.subscribe()
            }
            // Opens billing with the recording feature and the given label, as a new activity on
            // top of this screen.
            13 -> {
                val context = fragment.requireContext()
                fragment.startActivity(
                    BillingActivity.createIntent(
                        context,
                        PremiumParams(LandingFeatures.RECORDING, "show_landing_page_from_recording_question_detail"),
                        false
                    )
                )
            }
            // Pauses recording by stopping via both recorder buttons, pausing the timer and
            // letting the screen sleep if the fragment still has an activity. With a recording,
            // the file is appended, done and close are enabled and the view state becomes PAUSE.
            // Without one, an error toast shows. The timer updates in both cases.
            14 -> {
                val recorder = fragment.audioRecorder()
                recorder.stopRecording(
                    fragment.binding.audioRecorderLayout.recordButton,
                    fragment.binding.audioRecorderLayout.recordingButton
                )
                fragment.recorderViewModel().timer().pause()
                val activity = fragment.activity
                if (activity != null) {
                    AppUtils.setKeepScreenOn(activity, false)
                }
                fragment.binding.audioRecorderLayout.noteText.setText(R.string.audio_recorder_note_resume)
                if (fragment.audioRecorder().hasRecording) {
                    fragment.audioRecorder().addRecordingFile()
                    ViewUtils.enable(fragment.binding.audioRecorderLayout.doneButton)
                    ViewUtils.enable(fragment.binding.audioRecorderLayout.closeButton)
                    fragment.applyViewState(RecordingState.PAUSE)
                } else {
                    AttachmentHelper.showToast(fragment, fragment.getString(R.string.error_common_message))
                }
                fragment.recorderViewModel().timer().update()
            }
            // With at least one saved file, a confirmation dialog is shown with this fragment as
            // its target under request code 99999. With none, the recorder closes, files are
            // deleted and the timer is cleared right away.
            15 -> if (fragment.audioRecorder().recordingFiles.size > 0) {
                val audioRecorderDeleteDialogFragment = AudioRecorderDeleteDialogFragment()
                audioRecorderDeleteDialogFragment.setTargetFragment(fragment, 99999)
                DialogHelper.showDialog(
                    audioRecorderDeleteDialogFragment,
                    fragment.parentFragmentManager,
                    "DeleteHomeworkAudioConfirmDialog"
                )
            } else {
                fragment.closeRecorder()
                fragment.audioRecorder().deleteRecordingFiles()
                fragment.recorderViewModel().timer().clear()
            }
            // Only refreshes the timer; the recorder and its files are not touched.
            16 -> fragment.recorderViewModel().timer().update()
            else -> fragment.binding.answerList.post(QuestionDetailRunnable(fragment, 3))
        }
    }
}
