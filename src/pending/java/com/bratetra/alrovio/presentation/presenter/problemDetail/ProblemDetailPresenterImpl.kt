/*
 * Acts as the presenter for a problem detail screen, sitting between a fragment view and a
 * ProblemDetailInteractor. View events such as posting answers, bookmarks, likes, stickers, audio
 * and image attachments are passed to the interactor. The interactor reports back through this
 * class's override methods, which then drive the view. attachView must run first because it sets
 * the lateinit view and registers the presenter with the interactor. prepareCamera stores the
 * target file in imageFile, and onActivityResult reads it when a camera result arrives.
 */
package com.bratetra.alrovio.presentation.presenter.problemDetail

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.AnsweredUser
import com.bratetra.alrovio.data.entity.response.Audio
import com.bratetra.alrovio.data.entity.response.Keyword
import com.bratetra.alrovio.data.entity.response.Problem
import com.bratetra.alrovio.domain.interactor.problemDetail.ProblemDetailInteractor
import com.bratetra.alrovio.presentation.view.problemDetail.ProblemDetailFragmentView
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel
import com.bratetra.alrovio.ui.questiondetail.MentionHelper
import com.bratetra.alrovio.util.IOUtil
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.enums.QuickReplyAnimationType
import java.io.File
import java.io.IOException

class ProblemDetailPresenterImpl(
    val interactor: ProblemDetailInteractor,
    val mentionHelper: MentionHelper
) : ProblemDetailPresenter {
    companion object {
        private val TAG = ProblemDetailPresenterImpl::class.java.simpleName
        /**
         * Public request code; onActivityResult takes no action when a result comes back with it.
         */
        const val REQ_SWITCH_LANGUAGE = 10
    }

    /**
     * Set only by attachView; any method that touches the view before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: ProblemDetailFragmentView
    /**
     * Written by prepareCamera and read when request code 1 returns; it stays null if no camera
     * capture was prepared.
     */
    private var imageFile: File? = null

    override fun attachView(view: ProblemDetailFragmentView) {
        this.view = view
        // Registers this presenter so the interactor can call back into the update methods below,
        // such as updateAnswers and showPostedAnswer.
        interactor.attachPresenter(this)
    }

    override fun detachView() {
        // Only the interactor is closed; the view reference is kept, so later calls still reach
        // the old view.
        interactor.close()
    }

    override fun showMessage(id: Int) {
        view.showMessage(id)
    }

    override fun onClickInquiry() {
        view.showHelpShift(interactor.user())
    }

    override fun attachQuestionDetailViewToFragment() {
        view.setupView(interactor.user().id)
    }

    override fun loadAnswer(problem: Problem) {
        // Order matters: the question content is shown and the progress is started before the view
        // models are built. updateAnswers hides the progress again when isUpdate is false.
        interactor.showQuestionContent(problem)
        view.showAnswerLoadingProgress()
        interactor.createAnswerViewModel(problem, false)
    }

    override fun bookmark(questionType: String, questionId: Long, bookmarkId: Long?) {
        interactor.handleBookmarkAction(questionType, questionId, bookmarkId)
    }

    override fun processAnswerTextChanges(newText: String?, start: Int) {
        // An attached image or audio always enables sending, even with empty text.
        if (interactor.hasImage() || interactor.hasAudio()) {
            view.setAnswerSendButtonEnable(true)
        } else {
            if (null == newText) {
                view.setAnswerSendButtonEnable(false)
            } else if (!TextUtils.isEmpty(newText) && newText.trim().isNotEmpty()) {
                view.setAnswerSendButtonEnable(true)
            } else {
                view.setAnswerSendButtonEnable(false)
            }
        }
    }

    override fun closeComposeAreaIfNeeded(isClosed: Boolean, questionerUserId: Long?) {
        val loginUserId = interactor.user().id
        when {
            // With no known questioner, the compose area is always hidden.
            questionerUserId == null -> view.hideComposeArea()
            // The area stays open while the question is open, or for the questioner even when it
            // is closed. Example: closed, login 5, questioner 5 leaves it open; closed, login 5,
            // questioner 7 hides it.
            !isClosed || loginUserId == questionerUserId -> {
            }
            else -> view.hideComposeArea()
        }
    }

    override fun onClickSendAnswerButton(content: String, problem: Problem) {
        interactor.postAnswer(content, problem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult $requestCode , $resultCode , $data")

        when (requestCode) {
            // Photo taken with the camera
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Relies on prepareCamera having run; otherwise a null path is saved and
                    // shown.
                    val filePath = imageFile?.path

                    interactor.saveImageFile(filePath)
                    view.showImageThumbnail(filePath)
                }
            }

            // Image picked from the album
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Throws if the view is no longer attached to a context.
                    val context = view.context!!
                    data?.apply {
                        // URIs whose text contains "mediakey" are copied into a new image file
                        // through IOUtil.createImageAndGetPath. Other URIs are resolved to a path
                        // directly with IOUtil.getPath.
                        if (data.data.toString().contains("mediakey")) {
                            try {
                                val path = IOUtil.createImageAndGetPath(data.data)
                                interactor.saveImageFile(path)
                                view.showImageThumbnail(path)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                view.showMessage(R.string.error_common_message)
                            }
                        } else {
                            val path = IOUtil.getPath(data.data, context)
                            interactor.saveImageFile(path)
                            view.showImageThumbnail(path)
                        }
                    }
                }
            }

            50 -> {
                if (resultCode == Activity.RESULT_OK) {
                    view.showRecorder()
                }
            }

            140 -> {
                // The result code is not checked here; only the "id" extra decides the outcome,
                // and the default of -1 means no profile is shown.
                data?.let {
                    val id = data.getLongExtra("id", -1)
                    if (id != (-1).toLong()) {
                        view.showProfileFromDialog(id)
                    }
                }
            }

            99999 -> {
                if (resultCode == Activity.RESULT_OK) {
                    view.cancelRecorder()
                }
            }

            REQ_SWITCH_LANGUAGE -> {
            }
        }
    }

    override fun prepareCamera(uri: Uri, pictureFile: File) {
        // EXTRA_OUTPUT makes the camera app write the photo to the given uri instead of returning
        // a thumbnail.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
        imageFile = pictureFile

        // Every activity that can handle the capture intent is granted read and write access to
        // the uri, so whichever camera app the user picks can write the file.
        val list = view.context!!.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (info in list) {
            val pkgName = info.activityInfo.packageName
            view.context!!.grantUriPermission(pkgName, uri, (Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
        view.startTakePhoto(intent)
    }

    override fun prepareAlbum() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        view.startPickImageFromAlbum(intent)
    }

    override fun deleteImage() {
        interactor.deleteImage()
    }

    override fun deleteAudio() {
        interactor.deleteAudio()
    }

    override fun prepareVoiceRecorder() {
        view.startRecordingVoice()
    }

    override fun onClickAudioThumbnailDefault() {
        view.playRecordedAudio()
    }

    override fun onClickAudioThumbnailPlaying() {
        view.stopPlayingRecordedAudio()
    }

    override fun setHintText() {
        view.showHintTextToEditText()
    }

    override fun setCommentEditTextFunctionBySelectedStatus(keywords: MutableList<Keyword>, type: QuestionType?) {
        // Only WHICH questions let the interactor decide whether the comment field is enabled;
        // other types and null change nothing.
        when (type) {
            QuestionType.WHICH -> {
                interactor.shouldEnableCommentEditText(keywords)
            }
            else -> {
            }
        }
    }

    override fun saveAudio(recordingFilePath: String?) {
        interactor.saveAudioFile(recordingFilePath)
    }

    override fun updateAnswerOnDeleteAnswer(problem: Problem) {
        interactor.convertAnswerToAnswerViewModel(problem)
    }

    override fun onClickAnswerProfileImage(answeredUser: AnsweredUser) {
        val user = interactor.createUserFromAnsweredUser(answeredUser)
        view.showInstantProfileDialogFromAnswer(user)
    }

    override fun onCLickLike(questionId: Long?, answerId: Long?) {
        // A like is sent only when both ids are present; otherwise the click is silently ignored.
        if (questionId != null) {
            if (answerId != null) {
                interactor.like(questionId, answerId)
            }
        }
    }

    override fun selectCylaVan(answerId: Long, questionId: Long, type: String) {
        // The type string is converted with QuestionType.from before reaching the interactor.
        interactor.selectCylaVan(answerId, questionId, QuestionType.from(type))
    }

    override fun selectCylaVanAndCloseQuestion(answerId: Long, questionId: Long, type: String) {
        interactor.selectCylaVanAndCloseQuestion(answerId, questionId, QuestionType.from(type))
    }

    override fun showAnsweringTutorialFinishDialog(config: Int) {
    }

    override fun playAnswerAudio(canPlayAudio: Boolean, audioId: Long?, dataSource: String?, position: Int) {
        // When canPlayAudio is false, a premium feature dialog is shown instead and nothing is
        // prepared.
        if (canPlayAudio) {
            interactor.prepareAnswerAudioFile(audioId, dataSource, position)
        } else {
            view.showPremiumFeatureDialogAudio()
        }
    }

    override fun stopAnswerAudio(position: Int) {
        view.stopPlayingAnswerAudio(position)
    }

    override fun startQuickAnimation(replyWithIn: Int) {
    }

    override fun onClickAnswerOptionMenu(answerId: Long?, stampId: Long?, answeredUserId: Long?, currentUserId: Long?, problem: Problem, position: Int) {
        // Nothing is shown if answerId, answeredUserId or the questioner id is null.
        if (answerId != null) {
            val questionerId = problem.homework.user?.id

            if (answeredUserId != null) {
                if (questionerId != null) {
                    if (isEditableAnswer(currentUserId, questionerId, answeredUserId)) {
                        // Mode chosen: an editable answer at position 0 gives 0, one with a stamp
                        // gives 3, and any other gives 2. A non-editable answer gives 1 at any
                        // position.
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

    override fun reloadAnswerOnEditIfNeeded(questionId: Long, editedAnswerPosition: Int, defaultPosition: Int, tutorialFinish: Boolean) {
        // A reload happens only when the edited position differs from the default and the tutorial
        // is finished. Example: edited 3, default -1, finished, questionId 42 reloads answer 3.
        if (editedAnswerPosition != defaultPosition && tutorialFinish) {
            // A questionId of 0 is treated as no question, so no reload happens.
            if (questionId != 0L) {
                interactor.reloadAnswer(editedAnswerPosition, questionId)
            }
        }
    }

    override fun postSticker(stickerId: Long, problem: Problem) {
        interactor.postSticker(stickerId, problem)
    }

    override fun setQuestionToView(problem: Problem) {
        view.setQuestionToQuestionDetailView(problem)
    }

    override fun setBookmarkIdToAnswer(id: Long?, answerId: Long?) {
        view.setBookmarkableIdToAnswer(id, answerId)
    }

    override fun removeAnswerBookmark(answerId: Long?) {
        view.removeAnswerBookmark(answerId)
    }

    override fun showFirstBookmarkDialog() {
        view.showFirstBookmarkDialog()
    }

    override fun startPlayingAnswerAudio(audio: Audio, position: Int) {
        view.startPlayingAnswerAudio(audio, position)
    }

    override fun updateAnswers(answerViewModels: MutableList<AnswerViewModel>, user: com.bratetra.alrovio.data.realm.User, isUpdate: Boolean) {
        view.updateAnswers(answerViewModels)
        // During an initial load (isUpdate false), this ends the progress started in loadAnswer.
        if (!isUpdate) {
            view.hideAnswerLoadingProgress()
        }
    }

    override fun onErrorWhileLike(answerId: Long?) {
        // Shows the message first, then lets the view undo its like state for that answer.
        view.showMessage(R.string.error_answer_fail_to_like_message)
        view.onErrorWhileLike(answerId)
    }

    override fun onErrorWhileSelectCylaVan() {
        view.showMessage(R.string.error_common_message)
        view.onErrorWhileSelectCylaVan()
    }

    override fun showPostedAnswer(answerViewModel: AnswerViewModel, animationType: QuickReplyAnimationType) {
        view.showPostedAnswer(answerViewModel)
    }

    override fun showPostedAnswerWithUpdatingProgress(answerViewModel: AnswerViewModel, animationType: QuickReplyAnimationType) {
        // Does the same as showPostedAnswer; only the view model goes to the view.
        view.showPostedAnswer(answerViewModel)
    }

    override fun showAudioThumbnail(recordingFilePath: String?) {
    }

    override fun setCommentEditTextEnable() {
        view.enableCommentEditText()
    }

    override fun setCommentEditTextDisable() {
        view.disableCommentEditText()
    }

    private fun isEditableAnswer(currentUserId: Long?, questionerId: Long?, answererId: Long?): Boolean {
        // Both branches need currentUserId == answererId, so the result equals that test alone.
        // Example: current 5, answerer 5 gives true whoever the questioner is; current 5, answerer
        // 9 gives false.
        return currentUserId == questionerId && (currentUserId == answererId) || (currentUserId != questionerId) && (currentUserId == answererId)
    }
}
