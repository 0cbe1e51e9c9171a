/*
 * Turns a choice or checklist post result into a second request for the same question, so the
 * caller's chain continues with question data instead of the post response.
 * QuestionRepository.sendChoice uses kind 0.
 */
package app.answer2

import app.questiondetail.IndexedMapper
import com.bratetra.alrovio.data.entity.CheckListResponseEntity
import com.bratetra.alrovio.data.entity.ChoiceResponseEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class ChoiceFlatMapper(
    private val repository: QuestionRepository,
    private val questionId: Long,
    private val kind: Int,
) : Function<Any, Single<*>> {

    /**
     * The input is used only to check its type; either kind fetches the question again by
     * questionId, and only kind 0 applies QUESTION_OF_RESPONSE_6.
     */
    override fun apply(t: Any): Single<*> =
        when (kind) {
            0 -> {
                // A wrong input type throws here, and flatMap passes the exception downstream as
                // an error.
                t as ChoiceResponseEntity
                // Only this branch sets the io scheduler itself; the else branch leaves scheduling
                // to the upstream chain.
                repository.apiClient.observeQuestion(
                    questionId,
                    1,
                ).subscribeOn(Schedulers.io())
                    .map(
                        IndexedMapper.QUESTION_OF_RESPONSE_6,
                    )
            }
            else -> {
                t as CheckListResponseEntity
                repository.apiClient.observeQuestion(
                    questionId,
                    1,
                )
            }
        }
}
