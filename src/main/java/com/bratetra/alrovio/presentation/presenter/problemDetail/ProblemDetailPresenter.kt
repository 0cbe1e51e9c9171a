/*
 * Declares what the problem detail screen's presenter offers its view: loading, showing and
 * updating answers, composing an answer from text, stickers, album images, camera photos or
 * recorded audio, playing answer audio, and acting on answers through likes, bookmarks, option
 * menus and selection. Several onErrorWhile methods let failed actions be reported back. The
 * interface holds no state, so any needed order of calls is up to each implementation.
 */
package com.bratetra.alrovio.presentation.presenter.problemDetail

import android.content.Intent
import android.net.Uri
import com.bratetra.alrovio.data.entity.response.AnsweredUser
import com.bratetra.alrovio.data.entity.response.Audio
import com.bratetra.alrovio.data.entity.response.Keyword
import com.bratetra.alrovio.data.entity.response.Problem
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.problemDetail.ProblemDetailFragmentView
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.enums.QuickReplyAnimationType
import java.io.File

/**
 * Binding Presenter to ProblemDetailFragmentView fixes the view type that every implementation
 * works with.
 */
interface ProblemDetailPresenter : Presenter<ProblemDetailFragmentView> {
    fun loadAnswer(problem: Problem)

    fun setQuestionToView(problem: Problem)

    fun showMessage(id: Int)

    fun showAudioThumbnail(recordingFilePath: String?)

    fun setCommentEditTextDisable()

    fun setHintText()

    fun attachQuestionDetailViewToFragment()

    fun setCommentEditTextEnable()

    fun updateAnswers(
        answerViewModels: List<AnswerViewModel>,
        user: User,
        isUpdate: Boolean
    )

    fun onClickAnswerProfileImage(answeredUser: AnsweredUser)

    fun updateAnswerOnDeleteAnswer(answers: Problem)

    fun startQuickAnimation(replyWithIn: Int)

    /**
     * Unlike startPlayingAnswerAudio, which takes a non-null Audio, this takes a flag plus a
     * nullable id and data source, so implementations must handle missing values.
     */
    fun playAnswerAudio(
        canPlayAudio: Boolean,
        audioId: Long?,
        dataSource: String?,
        position: Int
    )

    fun onCLickLike(questionId: Long?, answerId: Long?)

    fun onErrorWhileLike(answerId: Long?)

    /**
     * Because from is nullable, implementations need a case for a missing QuestionType.
     */
    fun setCommentEditTextFunctionBySelectedStatus(
        keywords: List<Keyword>,
        from: QuestionType?
    )

    fun prepareAlbum()

    fun prepareCamera(uri: Uri, pictureFile: File)

    fun prepareVoiceRecorder()

    fun onClickSendAnswerButton(content: String, problem: Problem)

    fun reloadAnswerOnEditIfNeeded(
        questionId: Long,
        editedAnswerPosition: Int,
        defaultPosition: Int,
        tutorialFinish: Boolean
    )

    fun showAnsweringTutorialFinishDialog(config: Int)

    /**
     * Mirrors the Android activity result signature, where data is null when the finished activity
     * returned no intent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun processAnswerTextChanges(newText: String?, start: Int)

    fun deleteAudio()

    fun removeAnswerBookmark(answerId: Long?)

    fun closeComposeAreaIfNeeded(isClosed: Boolean, questionerUserId: Long?)

    fun postSticker(stickerId: Long, problem: Problem)

    fun selectCylaVan(answerId: Long, questionId: Long, type: String)

    fun deleteImage()

    /**
     * Selects the featured answer and closes the question in one step, unlike
     * selectCylaVan.
     */
    fun selectCylaVanAndCloseQuestion(
        answerId: Long,
        questionId: Long,
        type: String
    )

    fun onErrorWhileSelectCylaVan()

    fun onClickAudioThumbnailPlaying()

    fun onClickAudioThumbnailDefault()

    fun onClickInquiry()

    /**
     * Unlike showPostedAnswer, this has no default animation type, so callers must always pass
     * one.
     */
    fun showPostedAnswerWithUpdatingProgress(
        answerViewModel: AnswerViewModel,
        animationType: QuickReplyAnimationType
    )

    fun startPlayingAnswerAudio(audio: Audio, position: Int)

    fun stopAnswerAudio(position: Int)

    fun saveAudio(recordingFilePath: String?)

    fun showFirstBookmarkDialog()

    /**
     * Kotlin forbids overriding functions from declaring their own default values, so every
     * implementation inherits this one, and any caller that omits animationType gets ERROR.
     */
    fun showPostedAnswer(
        answerViewModel: AnswerViewModel,
        animationType: QuickReplyAnimationType = QuickReplyAnimationType.ERROR
    )

    fun setBookmarkIdToAnswer(id: Long?, answerId: Long?)

    fun onClickAnswerOptionMenu(
        answerId: Long?,
        stampId: Long?,
        answeredUserId: Long?,
        currentUserId: Long?,
        problem: Problem,
        position: Int
    )

    fun bookmark(questionType: String, questionId: Long, bookmarkId: Long?)
}
