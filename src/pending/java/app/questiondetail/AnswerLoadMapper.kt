/*
 * Ignores its input and returns a new fetchChoices call for the question with argument 1, not that
 * call's data; map type 0 also subscribes it on the IO scheduler and maps the result, while any
 * other type returns the bare call.
 */
package app.questiondetail

import app.functions.MapFunction
import app.schedulers.IoScheduler

class AnswerLoadMapper<T>(private val answerRepository: AnswerRepository, private val questionId: Long, private val mapType: Int) : MapFunction<T, Any> {
    override fun apply(response: T): Any {
        return when (mapType) {
            0 -> {
                answerRepository.apiClient
                    .fetchChoices(questionId, 1)
                    .subscribeOn(IoScheduler.IO)
                    .map(IndexedMapper.QUESTION_OF_RESPONSE_6)
            }
            else -> answerRepository.apiClient.fetchChoices(questionId, 1)
        }
    }
}
