/*
 * Fetches the users who disagreed with or liked one answer through the API client, returning only
 * each entry's user.
 */
package feedback

import app.api2.ApiDispatcherHolder

class VoterListLoader(
    private val repository: ApiDispatcherHolder,
    private val questionId: Long,
    private val answerId: Long,
    private val kind: Int
) {
    suspend fun load(): List<Any?> {
        // Only kind 0 requests disagreers; any other value, such as 1 or 5, requests likers.
        return when (kind) {
            0 -> this.repository.apiClient
                .listDisagreers(questionId, answerId).disagreers
                .map { it.user }
            else -> this.repository.apiClient
                .listAnswerLikers(questionId, answerId).likers
                .map { it.user }
        }
    }
}
