/*
 * Declares the data calls for a question detail screen. Some return i_2 and others are suspend
 * functions, and a few requests come in both forms (choice/choice2, getAnswer2/getAnswer). Answers
 * are paged by a previous id and a page size.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.BookMarkResponseEntity
import com.bratetra.alrovio.data.entity.ChoiceParamsEntity
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.BookMarkParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams

import java.net.MalformedURLException

import kotlinx.coroutines.Deferred

import retrofit.client.Response

import rx.i_2

@Deprecated("old")
interface QuestionDetailRepository {
    fun getQuestionById(id: Long): i_2<QuestionEntity>

    suspend fun getProfile(userId: Long): ProfileEntity

    @Deprecated("old")
    fun choice(questionId: Long, choiceParams: ChoiceParams): i_2<QuestionEntity>
    /**
     * This is a suspend function that also returns Deferred, so the caller must await the result
     * after the call resumes.
     */
    suspend fun choice2(questionId: Long, choiceParams: ChoiceParamsEntity): Deferred<QuestionEntity>

    fun selectCylaVan(answerId: Long, questionId: Long): i_2<QuestionEntity>

    /**
     * MalformedURLException is declared, so Kotlin callers that need Java-visible checking know
     * the audio lookup can fail on a URL.
     */
    @Throws(MalformedURLException::class)
    fun getAudio(audio: AudioEntity): AudioEntity

    /**
     * The defaults make getAnswers(5) the same call as getAnswers(5, null, 20).
     */
    fun getAnswers(questionId: Long, prevId: Long? = null, perPage: Int = PER_PAGE): i_2<QuestionEntity>

    fun resetEditedAnswerPosition()

    /**
     * The image, audio and video paths default to null, so a text-only answer leaves them out. The
     * result is QuestionDetailRepositoryImpl's nested DummyAnswer.
     */
    fun createAnswer(
        answer: AnswerParams,
        questionId: Long,
        type: String,
        languageId: Long?,
        choicedKeyword: ChoicedKeywordEntity,
        isTutorialAnswer: Boolean,
        imageFilePath: String? = null,
        audioFilePath: String? = null,
        videoFilePath: String? = null
    ): i_2<QuestionDetailRepositoryImpl.DummyAnswer>

    fun createBookmark(param: BookMarkParams): i_2<BookMarkResponseEntity>

    fun deleteBookmark(bookmarkId: Long): i_2<Response>

    fun getAnswer2(questionId: Long, answerId: Long): i_2<AnswerEntity>
    suspend fun getAnswer(questionId: Long, answerId: Long): AnswerEntity

    companion object {
        /**
         * Default perPage for getAnswers.
         */
        const val PER_PAGE = 20
    }
}
