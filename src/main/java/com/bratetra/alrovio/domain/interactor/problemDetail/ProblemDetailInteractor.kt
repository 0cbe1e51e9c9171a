/*
 * Declares the domain operations behind the problem detail screen: holding subscriptions, taking a
 * presenter, answering with text, stickers, audio or images, liking, bookmarking, selecting an
 * answer and building answer view models. Nearly every operation returns Unit, so its outcome
 * cannot come back as a return value. The only collaborators passed in from outside are
 * subscriptions through addSubscription and the presenter through attachPresenter. close is the
 * single teardown call declared.
 */
package com.bratetra.alrovio.domain.interactor.problemDetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import question.QuestionType
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailPresenter
import rx.Subscription

interface ProblemDetailInteractor {

    /**
     * Takes a subscription for the interactor to keep. close is the only declared method that
     * could end what it holds.
     */
    fun addSubscription(subscription: Subscription)

    /**
     * This is the one declared way to give the interactor a presenter. Call it before operations
     * that may need to report back through one.
     */
    fun attachPresenter(presenter: ProblemDetailPresenter)

    fun showQuestionContent(problem: ProblemEntity)

    fun createUserFromAnsweredUser(answeredUser: AnsweredUserEntity): UserEntity

    fun isTutorial(): Boolean

    fun user(): UserPrefEntity

    /**
     * questionerId is nullable, so an implementation must also decide the result when no
     * questioner is known.
     */
    fun isLoginUser(questionerId: Long?): Boolean

    /**
     * Unlike selectCylaVan, this variant also closes the question.
     */
    fun selectCylaVanAndCloseQuestion(answerId: Long, questionId: Long, type: QuestionType)

    fun selectCylaVan(answerId: Long, questionId: Long, type: QuestionType)

    fun shouldEnableCommentEditText(keywords: List<KeywordEntity>)

    /**
     * Each has/delete pair works on the same pending attachment: hasAudio pairs with deleteAudio,
     * and hasImage pairs with deleteImage.
     */
    fun hasAudio(): Boolean

    fun hasImage(): Boolean

    fun deleteAudio()

    fun deleteImage()

    /**
     * Both paths are nullable, so a save call may arrive without a file to store.
     */
    fun saveImageFile(path: String?)

    fun saveAudioFile(recordingFilePath: String?)

    /**
     * The image picked from the album (the result's data), as the path of the file that the answer
     * attaches, with the Uri that it was read from.
     */
    suspend fun getImageCropFilePath(context: Context, data: Intent): Pair<String?, Uri?>

    fun like(questionId: Long, answerId: Long)

    fun postAnswer(content: String, problem: ProblemEntity)

    fun postSticker(stickerId: Long, problem: ProblemEntity)

    fun reloadAnswer(editedAnswerPosition: Int, questionId: Long)

    fun handleBookmarkAction(questionType: String, questionId: Long, bookmarkId: Long?)

    fun prepareAnswerAudioFile(audioId: Long?, dataSource: String?, position: Int)

    /**
     * When isUpdate is omitted it defaults to true.
     */
    fun createAnswerViewModel(problem: ProblemEntity, isUpdate: Boolean = true)

    fun convertAnswerToAnswerViewModel(problem: ProblemEntity)

    /**
     * The answer row of one answer just posted (the posted-answer event's answer).
     */
    fun createAnswerViewModelFromAnswer(answer: AnswerEntity, type: String, questionLanguageId: Long, questionerId: Long?): AnswerViewObservable

    /**
     * Teardown counterpart to addSubscription and attachPresenter.
     */
    fun close()
}
