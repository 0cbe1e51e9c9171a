package app.questiondetail

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Pages of answers for a question, 20 at a time.
 */
interface AnswerPageSource {
    companion object {
        @JvmStatic
        fun loadAnswers(
            repo: AnswerRepository,
            questionId: Long, lastId: Long? = null
        ): Observable<*> = if (lastId == null) {
            repo.apiClient.getQuestionWithAnswers(questionId, 20)
                .subscribeOn(Schedulers.io())
                .map(IndexedMapper.QUESTION_OF_RESPONSE_5)
        } else {
            repo.apiClient.getQuestionWithAnswersBefore(questionId, lastId, 20)
                .subscribeOn(Schedulers.io())
                .map(IndexedMapper.QUESTION_OF_RESPONSE_4)
        }
    }
}
