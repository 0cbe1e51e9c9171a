/*
 * Declares the operations behind a single problem's detail: loading its question and problem by
 * id, sending likes, answers, bookmarks and choices, and keeping stored audio and image file
 * paths. Most calls emit results through RxJava 1 Observables, while the file-path and audio
 * methods are plain synchronous calls.
 */
package com.bratetra.alrovio.domain.repository

import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.BookMarkResponseEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.BookMarkParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.repository.ProblemDetailRepositoryImpl
import retrofit.client.Response
import rx.Observable
import java.net.MalformedURLException

interface ProblemDetailRepository {
    fun getQuestionById(id: Long): Observable<QuestionEntity>

    fun getProblemById(id: Long): Observable<ProblemEntity>

    fun saveLike(questionId: Long, answerId: Long): Observable<Response>

    /**
     * Synchronous, unlike the Observable-returning calls; it can throw MalformedURLException, so
     * callers must catch it.
     */
    @Throws(MalformedURLException::class)
    fun getAudio(audio: AudioEntity): AudioEntity

    /**
     * Nullable return: callers must handle a missing path.
     */
    fun audioFilePath(): String?

    fun imageFilePath(): String?

    fun saveAudioFilePath(it: String)

    fun saveImageFilePath(it: String)

    fun deleteAudioFile()

    fun deleteImageFile()

    /**
     * Emits the DummyAnswer type nested in the data-layer implementation class; languageId may be
     * null.
     */
    fun createAnswer(answer: AnswerParams, homeworkId: Long, type: String, languageId: Long?): Observable<ProblemDetailRepositoryImpl.DummyAnswer>

    fun createBookmark(param: BookMarkParams): Observable<BookMarkResponseEntity>

    fun deleteBookmark(bookmarkId: Long): Observable<Response>

    fun choice(questionId: Long, choiceParams: ChoiceParams): Observable<QuestionEntity>

    fun selectCylaVan(answerId: Long, questionId: Long): Observable<QuestionEntity>

    /**
     * Unlike selectCylaVan, this also closes the question; both emit the updated question.
     */
    fun selectCylaVanAndClose(answerId: Long, questionId: Long): Observable<QuestionEntity>

    fun resetEditedAnswerPosition()
}
