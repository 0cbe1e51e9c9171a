/*
 * Calls applyAction for the question when variant is 0 and revertAction for any other variant,
 * returning the API client's result unchanged.
 */
package app.answer2

class DelayedActionCoroutine(
    val owner: QuestionDetailViewModel,
    val questionId: Long,
    val variant: Int,

) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val apiClient =
            (owner.questionRepository as QuestionRepository).apiClient
        return when(variant) {
            0 -> apiClient.applyAction(questionId)
            else -> apiClient.revertAction(questionId)
        }
    }
}
