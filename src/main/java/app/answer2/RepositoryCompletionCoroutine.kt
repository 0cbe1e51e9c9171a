/*
 * Sends a disagree or remove-disagree request for one answer and blocks the calling thread until
 * the completable finishes.
 */
package app.answer2

import app.coin.ApiClientHolder

internal final class RepositoryCompletionCoroutine(private final val repository: ApiClientHolder,
                                                   private final val questionId: Long,
                                                   private final val answerId: Long,
                                                   private final val mode: Int
                                                ) {

    public final fun run() {
        // Mode 0 removes the disagree. Any other mode disagrees, passing an empty string argument.
        val completable = when (mode) {
            0 -> {
                repository.apiClient.removeDisagree(questionId, answerId)
            }
            else -> {
                repository.apiClient.disagreeAnswer(questionId, answerId, "")
            }
        }
        // Subscribe and block until the request completes
        completable.blockingAwait()
    }

}
