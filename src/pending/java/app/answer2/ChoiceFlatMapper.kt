package app.answer2

import com.bratetra.alrovio.data.entity.ChoiceResponseEntity
import model.CheckListResponse

class ChoiceFlatMapper(
    private val repository: QuestionRepository,
    private val questionId: Long,
    private val kind: Int,
) : bs.n_2 {

    /**
     * The input is used only to check its type; either kind fetches the question again by
     * questionId, and only kind 0 applies RESPONSE_MAPPER.
     */
    override fun apply(t: Any): Any =
        when (kind) {
            0 -> {
                t as ChoiceResponseEntity
                repository.apiClient.fetchQuestion(
                    questionId,
                    1,
                ).subscribeOn(xs.e_2.b)
                    .map(
                        App8.RESPONSE_MAPPER,
                    )
            }
            else -> {
                t as CheckListResponse
                repository.apiClient.fetchQuestion(
                    questionId,
                    1,
                )
            }
        }
}
