package background

import answerfeedback.AnswerFeedbackRepository
import answerfeedback.AnswerFeedbackUseCase
import api.ApiService
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Kind 12 makes the API client from the graph's Retrofit; any other kind the answer-feedback use
 * case over its repository.
 */
class BackgroundThread(val module: Any, val provider: Provider<*>, val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        12 -> (provider.get() as Retrofit).create(ApiService::class.java)
        else -> AnswerFeedbackUseCase(provider.get() as AnswerFeedbackRepository)
    }
}
