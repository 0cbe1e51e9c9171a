/*
 * Declares the contract between the problem-detail fragment and its presenter. The fragment view
 * is attached and detached through it. The remaining methods cover loading and showing answers,
 * the answer compose area, attached images, audio and stickers, likes, bookmarks and choosing an
 * answer. No behaviour is defined here, so every ordering or state rule belongs to the
 * implementing class.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.content.Intent
import android.net.Uri

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import question.QuestionType
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable
import com.bratetra.alrovio.enums.QuickReplyAnimationType

import java.io.File

interface ProblemDetailPresenter {
    fun attachView(view: ProblemDetailFragmentView)
    fun detachView()

    fun loadAnswer(problem: ProblemEntity)
    fun selectCylaVan(answerId: Long, problemId: Long, navigateTo: String)
    fun selectCylaVanAndCloseQuestion(answerId: Long, problemId: Long, navigateTo: String)
    fun attachQuestionDetailViewToFragment()
    fun setQuestionToView(problem: ProblemEntity)
    fun onClickSendAnswerButton(content: String, problem: ProblemEntity)

    /**
     * called on ActivityForResult
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    /**
     * Callers that omit animationType get ERROR; an overriding implementation inherits this
     * default and cannot declare a different one.
     */
    fun showPostedAnswer(
        answerViewModel: AnswerViewObservable,
        animationType: QuickReplyAnimationType = QuickReplyAnimationType.ERROR
    )
    /**
     * Builds the observable for a single answer; questionerId is nullable, so implementations must
     * handle a null questioner id while the language id is always supplied.
     */
    fun createAnswerViewModelFromAnswer(answer: AnswerEntity, type: String, questionLanguageId: Long, questionerId: Long?): AnswerViewObservable
    fun updateAnswerOnDeleteAnswer(
        questionEntity: ProblemEntity
    )
    fun setCommentEditTextEnable()
    fun setCommentEditTextDisable()
    fun setHintText()
    fun setCommentEditTextFunctionBySelectedStatus(keywords: List<KeywordEntity>, from: QuestionType?)
    fun processAnswerTextChanges(newText: String?, start: Int)
    /**
     * Every id argument is nullable, so implementations receive the menu click even when an
     * answer, example, author or point config id is absent, while rewardAmount is always a plain
     * Int.
     */
    fun onClickAnswerOptionMenu(
        answerId: Long?,
        exampleId: Long?,
        authorId: Long?,
        currentPointConfigId: Long?,
        questionEntity: ProblemEntity,
        rewardAmount: Int
    )
    fun updateAnswers(answersObservableList: MutableList<AnswerViewObservable>, pointConfig: UserPrefEntity, isFirstTimeUpdating: Boolean)
    fun startQuickAnimation(replyWithIn: Int)
    fun showAnsweringTutorialFinishDialog(viewMode: Int)
    fun onClickAnswerProfileImage(answeredUser: AnsweredUserEntity)
    fun onCLickLike(answerLikeId: Long?, answerId: Long?)
    fun onErrorWhileLike(likedAnswerId: Long?)
    fun onErrorWhileSelectCylaVan()
    fun removeAnswerBookmark(answerId: Long?)
    fun setBookmarkIdToAnswer(bookmarkId: Long?, answerId: Long?)
    fun deleteImage()
    fun deleteAudio()
    fun postSticker(stickerId: Long, problem: ProblemEntity)
    fun prepareVoiceRecorder()
    fun saveAudio(recordingFileName: String?)
    fun prepareCamera(imageUri: Uri, currentPhotoFile: File)
    fun prepareAlbum()
    /**
     * Receives the edit and delete positions together with the tutorial flag, leaving it to the
     * implementation to decide from them whether a reload happens.
     */
    fun reloadAnswerOnEditIfNeeded(questionOnDeleteAnswer: Long, editPosition: Int, deletePosition: Int, tutorialFinish: Boolean)
    fun bookmark(questionType: String, questionId: Long, bookmarkId: Long?)

    fun onClickInquiry()
    fun closeComposeAreaIfNeeded(areIdenticalUser: Boolean, questionerId: Long?)
    fun toast(id: Int)
    fun showPostedAnswerWithUpdatingProgress(answerViewModel: AnswerViewObservable, animationType: QuickReplyAnimationType)
    fun showFirstBookmarkDialog()
}
