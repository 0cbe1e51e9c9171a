/*
 * Declares the calls for sending a keyword choice and posting an answer. A shared helper loads a
 * question's answers in pages of 20 on the IO scheduler. Whether a last id is given decides
 * between the first-page request and the next-page request.
 */
package app.answer2

import app.questiondetail.IndexedMapper
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

interface AnswerPager {
    fun sendChoice(
        questionId: Long,
        choiceParams: ChoiceParams,
    ): Single<*>

    fun postAnswer(
        answer: AnswerParams,
        questionId: Long,
        type: String,
        quick: Long?,
        choicedKeyword: ChoicedKeywordEntity,
        isStamp: Boolean,
        target: String?,
        from: String?,
        commentContent: String?,
    ): Observable<*>

    companion object {
        // With lastId null, the elvis branch calls observeQuestion and maps with
        // QUESTION_OF_RESPONSE_0. With lastId 120, listAnswers(questionId, 120, 20) runs and maps
        // with QUESTION_OF_RESPONSE_1.
        fun fetchAnswers(repository: QuestionRepository, questionId: Long, lastId: Long? = null) =
            lastId?.let {
                repository.apiClient.listAnswers(questionId, it, 20)
                    .subscribeOn(Schedulers.io())
                    .map(IndexedMapper.QUESTION_OF_RESPONSE_1)
            }
                ?: repository.apiClient.observeQuestion(questionId, 20)
                    .subscribeOn(Schedulers.io())
                    .map(IndexedMapper.QUESTION_OF_RESPONSE_0)
    }
}
