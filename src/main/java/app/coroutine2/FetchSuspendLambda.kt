package app.coroutine2

import app.questiondetail.VoteApiRepository

// Suspend body that forwards its arguments to the owner's api client.
// Kind 0 calls listFollowedUsers, any other kind calls listFollowers.
internal class FetchSuspendLambda(
    private val kind: Int,
    private val owner: VoteApiRepository,
    private val pageId: Long,
    private val limit: Int,
) {

    /**
     * Both calls pass the same pageId and limit; only kind picks which list is fetched.
     */
    suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> owner.apiClient.listFollowedUsers(pageId, limit)
            else -> owner.apiClient.listFollowers(pageId, limit)
        }
    }
}
