/*
 * Declares the contract for a question detail screen: fetching a question, choosing, liking,
 * answering and selecting answers, and creating or deleting bookmarks, all as rx Observables. It
 * also stores an image file path and an audio file path synchronously. Calls that change a
 * question mostly emit the updated Question, while liking and bookmark deletion emit the raw
 * retrofit Response.
 */
package com.bratetra.alrovio.domain.repository

import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.BookMarkParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.entity.response.Audio
import com.bratetra.alrovio.data.entity.response.BookMarkResponse
import com.bratetra.alrovio.data.entity.response.ChoicedKeyword
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.repository.QuestionDetailRepositoryImpl
import retrofit.client.Response
import rx.Observable

/**
 * Question detail repository interface
 */
interface QuestionDetailRepository : Repository {
    fun getQuestionById(id: Long): Observable<Question>
    /**
     * Unlike the other lookups, returns an Audio directly rather than through an Observable.
     */
    fun getAudio(audio: Audio): Audio

    fun choice(questionId: Long, choiceParams: ChoiceParams): Observable<Question>

    fun saveLike(questionId: Long, answerId: Long): Observable<Response>

    /**
     * Emits the implementation's nested DummyAnswer type rather than a response entity, and
     * languageId may be null.
     */
    fun createAnswer(answer: AnswerParams, questionId: Long, type: String, languageId: Long?,
                     choicedKeyword: ChoicedKeyword, isTutorialAnswer: Boolean)
            : Observable<QuestionDetailRepositoryImpl.DummyAnswer>

    fun selectCylaVan(answerId: Long, questionId: Long): Observable<Question>

    /**
     * Takes the same arguments as selectCylaVan and also emits the updated Question.
     */
    fun selectCylaVanAndClose(answerId: Long, questionId: Long): Observable<Question>

    fun createBookmark(param: BookMarkParams): Observable<BookMarkResponse>

    fun deleteBookmark(bookmarkId: Long): Observable<Response>

    /**
     * Image and audio paths each have a save, a delete and a read call, and the readers return
     * nullable paths.
     */
    fun saveImageFilePath(it: String)
    fun deleteImageFile()
    fun imageFilePath(): String?
    fun saveAudioFilePath(it: String)
    fun deleteAudioFile()
    fun audioFilePath(): String?
    fun resetEditedAnswerPosition()
}
