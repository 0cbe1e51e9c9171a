/*
 * Suspends until a like or unlike request for one answer finishes. The mode picks the call, and
 * run returns whatever the awaited response yields.
 */
package app.answer2

import app.coin.ApiClientHolder
import retrofit2.await

internal final class ApiCallCoroutine(private final val repository: ApiClientHolder,
                                private final val questionId: Long,
                                private final val answerId: Long,
                                private final val mode: Int
                        ) {


    public final suspend fun run(): Any {
        // Mode 0 unlikes. Any other value, such as 1, likes and passes an empty string as the
        // third argument.
        return when (mode) {
            0 -> {
                repository.apiClient.unlikeAnswer(questionId, answerId)
            }
            else -> {
                repository.apiClient.likeAnswer(questionId, answerId, "")
            }
        }.await()
    }

}
