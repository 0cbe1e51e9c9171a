/*
 * Declares the calls for sending a choice and posting an answer, plus a static loader that fetches
 * answers in pages of 20. loadAnswers picks its request from lastId, runs it on the IO scheduler
 * and unwraps the response with IndexedMapper.
 */
package app.questiondetail

import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Pages of answers for a question, 20 at a time.
 */
interface AnswerPageSource {
    fun sendChoice(questionId: Long, choiceParams: ChoiceParams): Single<*>

    fun postAnswer(
        answer: AnswerParams,
        questionId: Long,
        type: String,
        hasQuickPoint: Long?,
        choicedKeyword: ChoicedKeywordEntity,
        shouldUncheckSecondOpinion: Boolean,
        via: String?,
        keyword: String?,
        keywordOrigin: String?,
    ): Observable<*>

    companion object {
        @JvmStatic
        fun loadAnswers(
            repo: AnswerRepository,
            questionId: Long, lastId: Long? = null
        ): Single<*> = if (lastId == null) {
            // With no lastId, the first page comes from observeQuestion; mapper index 5 casts to
            // QuestionResponseEntity, so another response type throws ClassCastException.
            repo.apiClient.observeQuestion(questionId, 20)
                .subscribeOn(Schedulers.io())
                .map(IndexedMapper.QUESTION_OF_RESPONSE_5)
        } else {
            // Later pages start after lastId; index 4 unwraps the same way, so this branch also
            // emits the response's question.
            repo.apiClient.listAnswers(questionId, lastId, 20)
                .subscribeOn(Schedulers.io())
                .map(IndexedMapper.QUESTION_OF_RESPONSE_4)
        }
    }
}
