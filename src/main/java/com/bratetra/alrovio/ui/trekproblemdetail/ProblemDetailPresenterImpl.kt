/*
 * Mediates between a problem-detail fragment view and a ProblemDetailInteractor: view events are
 * forwarded to the interactor, and results are forwarded back to the view. attachView must run
 * first, because it sets the lateinit view and hands this presenter to the interactor. The only
 * other shared state is imageFile, which prepareCamera sets and onActivityResult reads. Coroutines
 * run on the main dispatcher under one SupervisorJob. detachView cancels their children and closes
 * the interactor.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils

import androidx.annotation.VisibleForTesting

import timber.log.Timber

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import question.QuestionType
import com.bratetra.alrovio.domain.interactor.problemDetail.ProblemDetailInteractor
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable
import com.bratetra.alrovio.ui.questiondetail.MentionHelper
import com.bratetra.alrovio.util.IntentUtil
import com.bratetra.alrovio.enums.QuickReplyAnimationType
import com.bratetra.alrovio.util.extension.toast

import java.io.File

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ProblemDetailPresenterImpl(
    @VisibleForTesting
    val interactor: ProblemDetailInteractor,
    val mentionHelper: MentionHelper) : ProblemDetailPresenter, CoroutineScope {

    companion object {
        private const val TAG = "ProblemDetailPresenterImpl"
        const val REQ_SWITCH_LANGUAGE = 10
    }

    /**
     * A SupervisorJob keeps one failed child from cancelling the others. Because detachView
     * cancels only the children, the job stays active and the presenter can launch again after
     * being reattached.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    @VisibleForTesting
    lateinit var view: ProblemDetailFragmentView

    /**
     * Holds the camera output file between prepareCamera and the camera result in
     * onActivityResult. If no camera launch happened first, it stays null and that null is passed
     * on.
     */
    private var imageFile: File? = null

    /**
     * Both operands require currentUserId == answererId and differ only in whether the current
     * user is the questioner, so the result is true exactly when the current user wrote the
     * answer. For example, (5, 9, 5) gives true and (5, 5, 9) gives false. Kotlin equality on
     * Long? also treats null == null as true.
     */
    private fun isEditableAnswer(currentUserId: Long?, questionerId: Long?, answererId: Long?): Boolean {
        return currentUserId == questionerId && currentUserId == answererId || (currentUserId != questionerId && currentUserId == answererId)
    }

    override fun attachQuestionDetailViewToFragment() {
        val userId = interactor.user().id
        view.setupView(userId)
    }

    /**
     * This must be called before any method that touches view; otherwise the lateinit access
     * throws.
     */
    override fun attachView(view: ProblemDetailFragmentView) {
        this.view = view
        interactor.attachPresenter(this)
    }

    override fun bookmark(questionType: String, questionId: Long, bookmarkId: Long?) {
        interactor.handleBookmarkAction(questionType, questionId, bookmarkId)
    }

    /**
     * When there is no questioner id, the compose area is always hidden. When there is one, it is
     * hidden only for a closed question viewed by someone other than the questioner, so the
     * questioner keeps the compose area on a closed question.
     */
    override fun closeComposeAreaIfNeeded(isClosed: Boolean, questionerUserId: Long?) {
        val userId = interactor.user().id
        questionerUserId?.let {
            if (isClosed && userId != it) {
                view.hideComposeArea()
            }
        } ?: run {
            view.hideComposeArea()
        }
    }

    override fun deleteAudio() {
        interactor.deleteAudio()
    }

    override fun deleteImage() {
        interactor.deleteImage()
    }

    override fun detachView() {
        // Cancelling the children stops a pending crop save, so it does not touch a detached view.
        // The catch block rethrows the CancellationException, so this cancellation shows no error
        // toast.
        job.cancelChildren()
        interactor.close()
    }

    override fun loadAnswer(problem: ProblemEntity) {
        interactor.showQuestionContent(problem)
        // The progress shown here is hidden in updateAnswers, but only when it is called with
        // isUpdate false.
        view.showAnswerLoadingProgress()
        interactor.createAnswerViewModel(problem, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult $requestCode , $resultCode , $data")
        when (requestCode) {
            // This branch handles a successful camera result by saving and showing the file that
            // prepareCamera stored. The Uri in data is not used here.
            1 -> if (resultCode == Activity.RESULT_OK) {
                interactor.saveImageFile(imageFile?.path)
                view.showImageThumbnail(imageFile?.path)
            }
            2 -> if (resultCode == Activity.RESULT_OK) {
                // The context is captured before launching so the coroutine does not read view
                // after a possible detach.
                val context = view.requireContext()
                data?.let {
                    launch(block = {
                        // The try runs inside the coroutine, so an exception from
                        // getImageCropFilePath or saving the file reaches this catch and the toast.
                        try {
                            val pair = interactor.getImageCropFilePath(context, it)
                            interactor.saveImageFile(pair.first)
                        } catch (e: Throwable) {
                            if (e is CancellationException) throw e
                            context.toast(R.string.error_common_message)
                        }
                    })
                }
            }
            150 -> if (resultCode == Activity.RESULT_OK) {
                view.showRecorder()
            }
            99999 -> if (resultCode == Activity.RESULT_OK) {
                view.cancelRecorder()
            }
            // No resultCode check is made here. Any result that carries data is read, and -1 marks
            // a missing "id" extra, so no profile is shown in that case.
            2140 -> data?.let {
                val languageId = data.getLongExtra("id", -1L)
                if (languageId != -1L) {
                    view.showProfileFromDialog(languageId)
                }
            }
        }
    }

    /**
     * The like is sent only when both ids are non-null; otherwise the click is silently ignored.
     */
    override fun onCLickLike(questionId: Long?, answerId: Long?) {
        questionId?.let {
            answerId?.let {
                interactor.like(questionId, answerId)
            }
        }

    }

    /**
     * Nothing is shown unless answerId, the homework owner's id and answeredUserId are all
     * non-null. The second argument of showFullOptionMenu picks the menu kind. For an editable
     * answer it is 0 at position 0, 3 when a stamp is attached and 2 otherwise; for an answer that
     * is not editable it is 1. For example, current user 5, answerer 5, position 3 and no stamp
     * give 2.
     */
    override fun onClickAnswerOptionMenu(answerId: Long?, stampId: Long?, answeredUserId: Long?, currentUserId: Long?, problem: ProblemEntity, position: Int) {
        answerId?.let {
            // The homework owner's id is passed to isEditableAnswer as the questioner id.
            problem.homework?.user?.id?.let { answerUserId ->
                answeredUserId?.let {
                    if (isEditableAnswer(currentUserId, answerUserId, answeredUserId)) {
                        if (position == 0) {
                            view.showFullOptionMenu(position, 0)
                        } else if (stampId != null) {
                            view.showFullOptionMenu(position, 3)
                        } else {
                            view.showFullOptionMenu(position, 2)
                        }
                    } else {
                        view.showFullOptionMenu(position, 1)
                    }
                }
            }
        }
    }

    override fun onClickAnswerProfileImage(answeredUser: AnsweredUserEntity) {
        val userEntity = interactor.createUserFromAnsweredUser(answeredUser)
        view.showInstantProfileDialogFromAnswer(userEntity)
    }

    override fun onClickInquiry() {
        view.showHelpShift(interactor.user())
    }

    override fun onClickSendAnswerButton(content: String, problem: ProblemEntity) {
        interactor.postAnswer(content, problem)
    }

    override fun onErrorWhileLike(answerId: Long?) {
        view.showMessage(R.string.error_answer_failToLike_message)
        view.onErrorWhileLike(answerId)
    }

    override fun onErrorWhileSelectCylaVan() {
        view.showMessage(R.string.error_common_message)
        view.onErrorWhileSelectCylaVan()
    }

    override fun postSticker(stickerId: Long, problem: ProblemEntity) {
        interactor.postSticker(stickerId, problem)
    }

    override fun prepareAlbum() {
        view.startPickImageFromAlbum(IntentUtil.newImagePickerIntent())
    }

    /**
     * imageFile is stored before the camera launches so that the result branch can find it.
     */
    override fun prepareCamera(uri: Uri, pictureFile: File) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
        imageFile = pictureFile
        // Every activity that can handle the capture intent gets read and write access to the uri,
        // because the chosen camera app writes the photo there.
        val resInfoList = view.requireContext().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            view.requireContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        view.startTakePhoto(intent)
    }

    override fun prepareVoiceRecorder() {
        view.startRecordingVoice()
    }

    /**
     * An attached image or audio enables sending regardless of the text. Otherwise null, empty or
     * whitespace-only text disables the button, so "  " trims to empty and disables it, while " a
     * " enables it.
     */
    override fun processAnswerTextChanges(newText: String?, start: Int) {
        if (!interactor.hasImage() && !interactor.hasAudio()) {
            if (newText != null) {
                if (TextUtils.isEmpty(newText) || TextUtils.isEmpty(newText.trim())) {
                    view.setAnswerSendButtonEnable(false)
                } else {
                    view.setAnswerSendButtonEnable(true)
                }
            } else {
                view.setAnswerSendButtonEnable(false)
            }
        } else {
            view.setAnswerSendButtonEnable(true)
        }
    }

    /**
     * A reload happens only when the edited position differs from the default position, the
     * tutorial has finished and questionId is non-zero.
     */
    override fun reloadAnswerOnEditIfNeeded(questionId: Long, editedAnswerPosition: Int, defaultPosition: Int, tutorialFinish: Boolean) {
        if (editedAnswerPosition != defaultPosition && tutorialFinish) {
            if (questionId != 0L) {
                interactor.reloadAnswer(editedAnswerPosition, questionId)
            }
        }
    }

    override fun removeAnswerBookmark(answerId: Long?) {
        view.removeAnswerBookmark(answerId)
    }

    override fun saveAudio(recordingFilePath: String?) {
        interactor.saveAudioFile(recordingFilePath)
    }

    /**
     * The type string is converted with QuestionType.from before it reaches the interactor. The
     * same conversion is used when the question is also closed.
     */
    override fun selectCylaVan(answerId: Long, questionId: Long, type: String) {
        interactor.selectCylaVan(answerId, questionId, QuestionType.from(type))
    }

    override fun selectCylaVanAndCloseQuestion(answerId: Long, questionId: Long, type: String) {
        interactor.selectCylaVanAndCloseQuestion(answerId, questionId, QuestionType.from(type))
    }

    override fun setBookmarkIdToAnswer(id: Long?, answerId: Long?) {
        view.setBookmarkableIdToAnswer(id, answerId)
    }

    override fun setCommentEditTextDisable() {
        view.disableCommentEditText()
    }

    override fun setCommentEditTextEnable() {
        view.enableCommentEditText()
    }

    /**
     * Only CHOICE questions forward the keywords to the interactor. Any other type, or a null
     * type, leaves the edit text unchanged.
     */
    override fun setCommentEditTextFunctionBySelectedStatus(keywords: List<KeywordEntity>, from: QuestionType?) {
        from?.let {
            when (it) {
                QuestionType.CHOICE -> interactor.shouldEnableCommentEditText(keywords)
                else -> {}
            }
        }
    }

    override fun setHintText() {
        view.showHintTextToEditText()
    }

    override fun setQuestionToView(problem: ProblemEntity) {
        view.setQuestionToQuestionDetailView(problem)
    }

    override fun showFirstBookmarkDialog() {
        view.showFirstBookmarkDialog()
    }

    override fun showPostedAnswer(answerViewModel: AnswerViewObservable, animationType: QuickReplyAnimationType) {
        view.showPostedAnswer(answerViewModel)
    }

    /**
     * This is a pure pass-through whose return value comes straight from the interactor.
     */
    override fun createAnswerViewModelFromAnswer(answer: AnswerEntity, type: String, questionLanguageId: Long, questionerId: Long?) =
        interactor.createAnswerViewModelFromAnswer(answer, type, questionLanguageId, questionerId)

    override fun showPostedAnswerWithUpdatingProgress(answerViewModel: AnswerViewObservable, animationType: QuickReplyAnimationType) {
        view.showPostedAnswer(answerViewModel)
    }

    override fun startQuickAnimation(replyWithIn: Int) {
    }

    override fun toast(id: Int) {
        view.showMessage(id)
    }

    override fun updateAnswerOnDeleteAnswer(problem: ProblemEntity) {
        interactor.convertAnswerToAnswerViewModel(problem)
    }

    /**
     * When isUpdate is true the answers are refreshed but the loading progress is left alone; only
     * the initial load, with isUpdate false, hides the progress that loadAnswer showed.
     */
    override fun updateAnswers(answerViewModels: MutableList<AnswerViewObservable>, user: UserPrefEntity, isUpdate: Boolean) {
        view.updateAnswers(answerViewModels)
        if (!isUpdate)
            view.hideAnswerLoadingProgress()
    }

    override fun showAnsweringTutorialFinishDialog(config: Int) {

    }
}
