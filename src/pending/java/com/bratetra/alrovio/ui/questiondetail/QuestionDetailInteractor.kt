/*
 * Declares the contract the question detail presenter uses for loading a question and its answers,
 * posting answers and stickers, reacting to answers, choosing a naturalness rating, bookmarking,
 * and handling audio and image attachments. Loads and bookmark creation return rx Single values
 * and bookmark deletion returns a Completable, so callers subscribe and get results
 * asynchronously. Void methods return nothing to the caller.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.entity.response.Answer
import com.bratetra.alrovio.data.entity.response.AnsweredUser
import com.bratetra.alrovio.data.entity.response.BookMarkResponse
import com.bratetra.alrovio.data.entity.response.Keyword
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.entity.response.User
import com.bratetra.alrovio.models.MentionCandidate
import com.bratetra.alrovio.enums.QuestionType
import rx.Completable
import rx.Single
import rx.Subscription

interface QuestionDetailInteractor {
    fun close()
    fun attachPresenter(presenter: QuestionDetailPresenter)
    fun showQuestionContent(question: Question, type: QuestionType)
    /**
     * Returns the realm User type, not the response User that createUserFromAnsweredUser builds.
     */
    fun user(): com.bratetra.alrovio.data.realm.User
    fun postSticker(
            stickerId: Long,
            questionId: Long?,
            type: String,
            languageId: Long,
            questionerId: Long?,
            question: Question)
    fun postAnswer(content: String, question: Question)

    fun like(questionId: Long, answerId: Long)
    fun disagree(questionId: Long, answerId: Long)
    fun disagreeCancel(questionId: Long, answerId: Long)

    fun addSubscription(subscription: Subscription)
    fun getMentionCandidates(question: Question?): MutableList<MentionCandidate>

    fun loadCylaVan(questionId: Long, answerId: Long): Single<Answer>
    fun loadQuestionDetail(id: Long): Single<Question>
    /**
     * Yields a whole Question, not a bare answer list, for answers before prevId.
     */
    fun loadPrevAnswers(questionId: Long, prevId: Long): Single<Question>
    /**
     * Only choiceNatural takes no languageId; the other three choice methods take a nullable one.
     */
    fun choiceNatural(questionId: Long, choiceParams: ChoiceParams)
    fun choiceUnnatural(questionId: Long, choiceParams: ChoiceParams, languageId: Long?)
    fun choiceALittleUnnatural(questionId: Long, choiceParams: ChoiceParams, languageId: Long?)
    fun choiceNotUnderstand(questionId: Long, choiceParams: ChoiceParams, languageId: Long?)
    fun selectCylaVan(answerId: Long, questionId: Long): Single<Question>
    fun createUserFromAnsweredUser(answeredUser: AnsweredUser): User
    fun isLoginUser(questionerId: Long?): Boolean

    fun createBookmark(questionId: Long, questionType: String): Single<BookMarkResponse>
    /**
     * Takes the bookmark id from BookMarkResponse handling, not the question id, and emits no
     * value.
     */
    fun deleteBookmark(bookmarkId: Long): Completable

    fun isTutorial(): Boolean

    /**
     * Path is nullable, matching saveImageFile; hasAudio and deleteAudio query and clear what is
     * stored here.
     */
    fun saveAudioFile(recordingFilePath: String?)
    fun hasAudio(): Boolean
    fun deleteAudio()
    fun prepareAnswerAudioFile(audioId: Long?, dataSource: String?, position: Int)

    fun saveImageFile(path: String?)
    fun hasImage(): Boolean
    fun deleteImage()
    fun shouldEnableCommentEditText(keywords: MutableList<Keyword>)
    /**
     * Returns the updated question, the same result type as selectCylaVan.
     */
    fun selectCylaVanAndCloseQuestion(answerId: Long, questionId: Long): Single<Question>
}
