/*
 * Declares what the question detail domain layer offers a QuestionDetailPresenter: loading a
 * question, rating and liking answers, posting text, sticker, audio and image answers, picking
 * answers, bookmarking, listing mention candidates and closing. Most methods return Unit, so a
 * caller cannot read their outcomes from the call itself. attachPresenter and addSubscription take
 * the presenter and the Rx subscriptions that an implementation receives.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.entity.response.AnsweredUser
import com.bratetra.alrovio.data.entity.response.Keyword
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.entity.response.User
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.models.MentionCandidate
import com.bratetra.alrovio.presentation.presenter.questionDetail.QuestionDetailPresenter
import rx.Subscription

interface QuestionDetailInteractor {
    fun isTutorial(): Boolean
    /**
     * Returns the Realm-package User, a different type from the response User that
     * createUserFromAnsweredUser returns; the fully qualified name keeps the two apart.
     */
    fun user(): com.bratetra.alrovio.data.realm.User
    fun attachPresenter(presenter: QuestionDetailPresenter)
    fun addSubscription(subscription: Subscription)
    fun like(questionId: Long, answerId: Long)
    /**
     * Unlike the other three choice methods, this one takes no languageId.
     */
    fun choiceNatural(questionId: Long, choiceParams: ChoiceParams)
    fun choiceUnnatural(questionId: Long, choiceParams: ChoiceParams, languageId: Long?)
    fun choiceALittleUnnatural(questionId: Long, choiceParams: ChoiceParams, languageId: Long?)
    fun choiceNotUnderstand(questionId: Long, choiceParams: ChoiceParams, languageId: Long?)
    fun postAnswer(content: String, question: Question)
    /**
     * Takes nullable questionId and questionerId next to a non-null Question, so callers may pass
     * null ids while still supplying the question.
     */
    fun postSticker(stickerId: Long, questionId: Long?, type: String, languageId: Long, questionerId: Long?, question: Question)
    fun prepareAudioFile(audioId: Long?, audioUrl: String?)
    /**
     * Takes a list position along with a data source string, where prepareAudioFile takes a URL
     * and no position.
     */
    fun prepareAnswerAudioFile(audioId: Long?, dataSource: String?, position: Int)
    fun saveAudioFile(recordingFilePath: String?)
    fun deleteAudio()
    fun saveImageFile(path: String?)
    fun deleteImage()
    fun hasAudio(): Boolean
    fun hasImage(): Boolean
    fun loadQuestionDetail(id: Long)
    fun selectCylaVan(answerId: Long, questionId: Long, type: QuestionType)
    fun selectCylaVanAndCloseQuestion(answerId: Long, questionId: Long, type: QuestionType)
    fun reloadAnswer(editedAnswerPosition: Int, questionId: Long)
    fun handleBookmarkAction(questionType: String, questionId: Long, bookmarkId: Long?)
    fun isLoginUser(questionerId: Long?): Boolean
    fun createUserFromAnsweredUser(answeredUser: AnsweredUser): User
    fun getMentionCandidates(question: Question?): MutableList<MentionCandidate>
    fun setQuestionDetailDirection(userId: Long)
    fun shouldEnableCommentEditText(keywords: MutableList<Keyword>)
    fun convertAnswerToAnswerViewModel(question: Question)
    fun showQuestionContent(question: Question, type: QuestionType)
    fun close()
}
