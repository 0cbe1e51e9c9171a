/*
 * Routes clicks on the question detail screen to one of several actions, chosen by the numeric
 * action code each instance is built with. The codes cover confirming removal of a photo or video
 * thumbnail, switching between the keyboard, sticker picker and attachment panels, requesting
 * video, photo or audio permissions, posting the typed answer, cancelling queued answer work,
 * opening the billing page, and pausing or discarding an audio recording. The handler keeps no
 * state of its own and reads and changes the fragment's views, presenter, use case and view
 * models. Posting goes through AnswerWorker when the use case is not offline, and otherwise
 * through the repository's observable, whose disposable is added to the use case's
 * compositeSubscription. Codes 2 to 5 and 7 first call tryClickRecordingButton and do nothing more
 * when it returns true.
 */
package app.answer2

import com.bratetra.alrovio.kotlin.toAdjustResize
import app.util.AbstractAppHelper
import android.app.AlertDialog
import android.view.View
import android.view.WindowManager
import app.analytics.TutorialLogs
import app.answer.AnswerType
import app.audio.CancelClickListener
import app.alrovio.support.SharedHelper
import androidx.work.WorkManager
import billing.LandingFeatures
import billing.PremiumParams
import app.viewmodel.LanguageViewModel
import com.bratetra.alrovio.ui.common.dialog.DeleteHomeworkAudioConfirmDialog
import question.QuestionType
import app.question.KindedFunction
import app.question.QuestionDetailModel
import app.purchase.RecordingState
import app.greeting.Greetings
import com.bratetra.alrovio.ui.questiondetail.AnswerViewModelFactory
import app.util.DialogHelper
import app.controller.CallbackDispatcher
import app.tutorial2.Tutorial4DialogFragment
import app.util5.AppUtils
import billing.ToastHelper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.param.AnswerCreateParams
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.answer.AnswerWorker
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import executors.ViewUtils
import permission.AttachmentOption

/** Click listener for the question detail screen; [action] selects which control was clicked. */
class QuestionDetailClickHandler(fragment: QuestionDetailFragment, action: Int) :
    View.OnClickListener {

    /**
     * The screen that every branch works on, through its binding, presenter, permission fragment
     * and view models; JvmField exposes it as a plain field to Java callers.
     */
    @JvmField
    val fragment: QuestionDetailFragment = fragment
    /**
     * Chooses the branch in onClick; a value outside 0 to 17 reaches the else branch, which posts
     * a QuestionDetailViewAnimator with code 3 to the content layout.
     */
    @JvmField
    val action: Int = action

    /**
     * Dispatches on action alone; the clicked view is read only for its context when building the
     * two confirmation dialogs.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Deleting a photo is confirmed first: only the Yes button reaches
                // ThumbnailRemoveListener with code 0, while No goes to CancelClickListener(9).
                AlertDialog.Builder(view.context, R.style.ConfirmDialogTheme)
                        .setTitle(R.string.common_confirm)
                        .setMessage(R.string.common_delete_photo)
                        .setPositiveButton(R.string.common_yes, ThumbnailRemoveListener(fragment, 0))
                        .setNegativeButton(R.string.common_no, CancelClickListener(9))
                        .show()
            }

            // Mirrors code 0 for the video, differing only in the message, listener code 1 and
            // cancel code 10.
            1 -> {
                AlertDialog.Builder(view.context, R.style.ConfirmDialogTheme)
                    .setTitle(R.string.common_confirm)
                    .setMessage(R.string.common_delete_video)
                    .setPositiveButton(R.string.common_yes, ThumbnailRemoveListener(fragment, 1))
                    .setNegativeButton(R.string.common_no, CancelClickListener(10))
                    .show()
            }

            2 -> {
                // A true result from tryClickRecordingButton means the recording control took the
                // click, so the panels are left unchanged.
                if (!fragment.tryClickRecordingButton()) {
                    // With no attachment panel showing, the window is set to
                    // SOFT_INPUT_ADJUST_NOTHING after the comment keyboard is shown, so the window
                    // is not resized while the sticker picker opens.
                    if (!fragment.isAttachmentVisible()) {
                        fragment.showCommentKeyboard()
                        fragment.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                        fragment.showStickerPicker()
                    } else {
                        // With a panel already open, it is switched to the attachment selector and
                        // picker, and the audio recorder and sticker container are hidden.
                        fragment.showAlternateInputButtons()
                        val startingMediaContainer = fragment.binding.audioRecorder.root
                        ViewUtils.hide(startingMediaContainer)
                        ViewUtils.hide(fragment.binding.stickerContainer)
                        ViewUtils.show(fragment.binding.attachmentSelectContainer)
                        ViewUtils.show(fragment.binding.pickerContainer)
                    }
                }
            }

            3 -> {
                if (!fragment.tryClickRecordingButton()) {
                    fragment.showAlternateInputButtons()
                    // Four cases: no panel open opens the stickers beside the selector; stickers
                    // showing returns to the keyboard; selector showing swaps it for the stickers;
                    // any other open panel also returns to the keyboard.
                    if (!fragment.isAttachmentVisible()) {
                        fragment.showCommentKeyboard()
                        fragment.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                        fragment.updateInputButtons()
                        ViewUtils.show(fragment.binding.attachmentContainer)
                        ViewUtils.show(fragment.binding.attachmentSelectContainer)

                        ViewUtils.hide(fragment.binding.audioRecorder.root)

                        ViewUtils.hide(fragment.binding.pickerContainer)
                        ViewUtils.show(fragment.binding.stickerContainer)
                    } else if (ViewUtils.isVisible(fragment.binding.stickerContainer)) {
                        fragment.updateInputButtons()
                        ViewUtils.fadeOut(fragment.binding.attachmentContainer)
                        // The keyboard return fades the panel out and calls toAdjustResize before
                        // showing the soft keyboard on the comment field, undoing the
                        // ADJUST_NOTHING mode set when a panel opened.
                        fragment.toAdjustResize()
                        AbstractAppHelper.showSoftKeyboard(fragment.requireContext(), fragment.binding.commentEditText)
                    } else if (ViewUtils.isVisible(fragment.binding.attachmentSelectContainer)) {
                        fragment.updateInputButtons()
                        ViewUtils.show(fragment.binding.attachmentContainer)

                        ViewUtils.hide(fragment.binding.audioRecorder.root)

                        ViewUtils.hide(fragment.binding.attachmentSelectContainer)
                        ViewUtils.hide(fragment.binding.pickerContainer)
                        ViewUtils.show(fragment.binding.stickerContainer)
                    } else {
                        fragment.updateInputButtons()
                        ViewUtils.fadeOut(fragment.binding.attachmentContainer)
                        fragment.toAdjustResize()
                        AbstractAppHelper.showSoftKeyboard(fragment.requireContext(), fragment.binding.commentEditText)
                    }
                }
            }

            // Video and photo first put the input area into its alternate state with the sticker
            // picker, then ask permissionFragment for the matching option; code 6 does the same
            // for audio but skips the recording-button check.
            4 -> {
                if (!fragment.tryClickRecordingButton()) {
                    fragment.showAlternateInputButtons()
                    fragment.showStickerPicker()
                    fragment.permissionFragment.requestPermissions(AttachmentOption.TakeVideo)
                }
            }

            5 -> {
                if (!fragment.tryClickRecordingButton()) {
                    fragment.showAlternateInputButtons()
                    fragment.showStickerPicker()
                    fragment.permissionFragment.requestPermissions(AttachmentOption.PickPhoto)
                }
            }

            6 -> {
                fragment.showAlternateInputButtons()
                fragment.showStickerPicker()
                fragment.permissionFragment.requestPermissions(AttachmentOption.RecordAudio)
            }

            7 -> {
                // Acts only when the recording button does not take the click and a panel is
                // visible, then runs the same keyboard-return steps as code 3.
                if (!fragment.tryClickRecordingButton() && fragment.isAttachmentVisible()) {
                    fragment.updateInputButtons()
                    ViewUtils.fadeOut(fragment.binding.attachmentContainer)
                    fragment.toAdjustResize()
                    AbstractAppHelper.showSoftKeyboard(fragment.requireContext(), fragment.binding.commentEditText)
                }
            }

            // Codes 8 to 10 request the permission directly, with no panel changes.
            8 -> fragment.permissionFragment.requestPermissions(AttachmentOption.TakeVideo)

            9 -> fragment.permissionFragment.requestPermissions(AttachmentOption.PickPhoto)

            10 -> fragment.permissionFragment.requestPermissions(AttachmentOption.RecordAudio)

            11 -> fragment.showLanguageQualityDialog()
            12 -> {
                val level = fragment.binding.levelHintView
                // The level hint is dismissed before posting so it does not stay over the screen.
                if (ViewUtils.isVisible(level)) {
                    fragment.binding.levelHintView.hideHint()
                }
                // Read once and reused both for the tutorial log and as the posted content.
                val answer = fragment.binding.commentEditText.text.toString()
                if (fragment.isNotLoggedIn()) {
                    // The tutorial's languages are the user's first native and study languages.
                    // A question with null content is logged with an empty string.
                    val botQuestion = fragment.question.content ?: ""
                    val questionNumber = LanguageViewModel.getNativeLanguageId()
                    val levelNumber = LanguageViewModel.getIxbeVoId()
                    val answerLevel = LanguageViewModel.getIxbeVoId()
                    val answerQuestionNumber = LanguageViewModel.getNativeLanguageId()
                    // Spaces and case are ignored when comparing with the expected answer
                    val normalizedAnswer = answer.replace(" ", "").lowercase()
                    // Example: a greeting "Hello there" and a typed "hello there" both become
                    // "hellothere" and match; only spaces are removed, so "Hello, there" keeps its
                    // comma and does not match.
                    val normalizedExpected = Greetings.getGreeting(LanguageViewModel.getNativeLanguageId())
                        .replace(" ", "").lowercase()
                    // The result is only logged; posting goes on whether the answer matches or
                    // not.
                    val isCorrect = normalizedAnswer == normalizedExpected
                    AppUtils.postEvent(
                        TutorialLogs(
                            TutorialLogs.Params(
                                "post_answer",
                                answer,
                                questionNumber,
                                levelNumber,
                                answerLevel,
                                answerQuestionNumber,
                                isCorrect,
                                botQuestion
                            )
                        )
                    )
                }
                val presenter = fragment.presenter
                val question = fragment.question
                val useCase = presenter.useCase
                // Pronounce-type questions asked by other users can stop here: after the voice
                // dialog the method returns and nothing is posted.
                val type = QuestionType.from(question.type)
                if (type == QuestionType.MY_PRONOUNCE || type == QuestionType.YOU_PRONOUNCE) {
                    val questionUser = question.user
                    if (!presenter.isOwnUser(questionUser?.id)) {
                        // Asks for a voice answer unless the user already answered or a filter is set
                        val flag = question.answers.none {
                            val answeredUser = it.answeredUser
                            answeredUser != null && answeredUser.id == UserPref.user.id
                        }
                        val z = useCase.languageFilter != null
                        val z2 = useCase.countryFilter != null
                        if (flag && !z && !z2) {
                            presenter.view.showVoiceRequiredDialog()
                            return
                        }
                    }
                }
                // Online, the progress spinner is shown and the attachment panel faded before the
                // work is queued; code 13 later hides this progress.
                if (!useCase.isOffline()) {
                    val detailView = presenter.view
                    ViewUtils.show(detailView.binding.progressCircular)
                    ViewUtils.fadeOut(detailView.binding.attachmentContainer)
                    detailView.showCommentKeyboard()
                }
                // Built before the branch, but only the offline repository path below uses it.
                val choicedKeyword = QuestionDetailModel.buildChoicedKeyword(question)
                // The pair's first value becomes the answer's quick flag and its second is carried
                // in pair2 for presenter.addAnswer; stamp_id is always null for typed answers.
                val pair = useCase.getTimeStatus(question, UserPref.user.id)
                val answerCreateParams = AnswerCreateParams()
                answerCreateParams.content = answer
                answerCreateParams.quick = pair.first
                answerCreateParams.stamp_id = null
                val pair2 = AnswerParams(answerCreateParams) to pair.second
                val answerParams = pair2.first
                if (!useCase.isOffline()) {
                    // True when a native language's languageId equals the question's languageId as
                    // an Int. Example: languageId 3L with a native language of id 3 gives true; a
                    // null languageId gives false.
                    val z4 = UserPref.user.nativeLanguages.firstOrNull { language ->
                        val langId = question.languageId
                        langId != null && language.languageId == langId.toInt()
                    } != null
                    val answerParamsEntity = AnswerParamsEntity(
                        AnswerParamsEntity.AnswerForPost(
                            answerParams.answer.content,
                            answerParams.answer.quick,
                            answerParams.answer.stamp_id
                        )
                    )

                    // The worker gets the same filters and user ids as the repository path, and
                    // the return right after means the code below runs only when the use case is
                    // offline.
                    AnswerWorker.enqueue(
                        AnswerType.POST,
                        UserPref.user.id,
                        question.id,
                        0L,
                        answerParamsEntity,
                        useCase.keywordFilter,
                        useCase.languageFilter,
                        useCase.countryFilter,
                        questionUserId = question.user?.id,
                        isNativeSpeaker = z4
                    )
                    return
                }
                val repository = useCase.repository
                // Falls back from languageId to countryId to 0L; for example, languageId null and
                // countryId 5 gives 5.
                val languageId = question.languageId ?: question.countryId ?: 0L
                // isOffline() is always true by this point, because the online case has already
                // returned.
                val observable = repository.postAnswer(
                        answerParams,
                        question.id,
                        question.type,
                        languageId,
                        choicedKeyword,
                        useCase.isOffline(),
                        useCase.keywordFilter,
                        useCase.languageFilter,
                        useCase.countryFilter)
                // The answer comes back as the dummy answer built from the inputs (keyword and
                // attachments included) and is added to the list with the post's animation; an
                // error is logged and shown.
                val disposable = observable.subscribe({ dummy ->
                    presenter.addAnswer(AnswerViewModelFactory.create(UserPref.user, question, (dummy as DummyAnswer).answer, false), pair2.second)
                    // The tutorial's answer leads on: its page 4 dialog, whose dismissal (with its holder set) opens the
                    // tutorial's later pages.
                    if (fragment.isNotLoggedIn()) {
                        val page = Tutorial4DialogFragment()
                        page.holder = CallbackDispatcher(page, 0)
                        DialogHelper.show(page, presenter.view.childFragmentManager, "Tutorial4AnswerDoneFragment")
                    }
                }, { error ->
                    KindedFunction(0)(error)
                    presenter.showError(R.string.error_common_message)
                })
                // The disposable is kept in the use case's compositeSubscription instead of being
                // dropped once subscribe returns.
                useCase.compositeSubscription.add(disposable)
            }

            13 -> {
                val presenter = fragment.presenter
                val appController = AppController.instance
                // Cancels unique work named "AnswerWorker" through the application-level
                // WorkManager, then hides the progress shown by code 12's online path.
                WorkManager.getInstance(appController).cancelUniqueWork("AnswerWorker")
                presenter.view.hideProgress()
            }

            // Opens the billing landing page for the RECORDING feature, tagged with this screen's
            // source string.
            14 -> {
                val context = fragment.requireContext()
                fragment.startActivity(
                    SharedHelper.createBillingIntent(
                        context,
                        PremiumParams(
                            LandingFeatures.RECORDING,
                            "show_landing_page_from_recording_question_detail"
                        ), false))
            }

            // Pausing stops the recorder through both buttons, pauses the timer, clears
            // keep-screen-on only while an activity is attached, and sets the note to the resume
            // text.
            15 -> {
                val audioRecorder = fragment.getAttachmentViewModel()
                val recordButton = fragment.binding.audioRecorder.recordButton
                val recordingButton = fragment.binding.audioRecorder.recordingButton
                audioRecorder.stopRecording2(recordButton, recordingButton)
                fragment.getDetailViewModel().viewState.pauseTimer()
                val activity = fragment.activity
                if (activity != null) AppUtils.setKeepScreenOn(activity, false)
                fragment.binding.audioRecorder.audioRecordingNote.setText(R.string.audio_recorder_note_resume)
                // With a recording captured, the file is added, the done and close buttons fade in
                // and the PAUSE state is applied; without one, only a common error toast appears.
                if (fragment.getAttachmentViewModel().hasRecording) {
                    fragment.getAttachmentViewModel().addRecordingFile2()
                    ViewUtils.fadeIn(fragment.binding.audioRecorder.doneButton)
                    ViewUtils.fadeIn(fragment.binding.audioRecorder.closeButton)
                    fragment.applyViewState(RecordingState.PAUSE)
                } else {
                    ToastHelper.showToast(fragment, fragment.getString(R.string.error_common_message))
                }
                // Runs in both outcomes, after the timer was paused above.
                fragment.getDetailViewModel().viewState.cancelTimer()
            }

            16 -> {
                // Existing recording files need confirmation: the dialog's target is this fragment
                // with request code 99999, so its result comes back here. With no files, the
                // content is shown, the files are deleted and the timer is cancelled at once.
                if (fragment.getAttachmentViewModel().recordingFiles.size > 0) {
                    val dialog = DeleteHomeworkAudioConfirmDialog()
                    dialog.setTargetFragment(fragment, 99999)
                    val manager = fragment.parentFragmentManager
                    DialogHelper.showDialog(dialog, manager, "DeleteHomeworkAudioConfirmDialog")
                } else {
                    fragment.showContent()
                    fragment.getAttachmentViewModel().deleteRecordingFiles()
                    fragment.getDetailViewModel().viewState.cancelTimer()
                }
            }

            // Code 17 only cancels the timer and changes no views.
            17 -> fragment.getDetailViewModel().viewState.cancelTimer()
            else -> fragment.binding.contentLayout.post(QuestionDetailViewAnimator(fragment, 3))
        }
    }
}
