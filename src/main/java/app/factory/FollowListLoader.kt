package app.factory

import app.follow.ErrorState
import app.follow.LoadingState
import logging.Logger3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Mode 0 loads the followed users, any other mode loads the followers.
class FollowListLoader(
    private val owner: FollowViewModel,
    private val userId: Long,
    private val page: Int,
    private val mode: Int,
) {
    suspend fun invoke() {
        // Marks the load as running before the fetch, so loadMore ignores further calls until this
        // one ends.
        owner.followState.value = LoadingState
        try {
            if (mode == 0) {
                // A response of a different type throws and ends in the catch below as ErrorState.
                val response = withContext(Dispatchers.IO) {
                    owner.repository.getFollowedUsers(userId, page)
                }
                // Pagination is applied before the list is published, which moves followState to
                // EmptyState or NonEmptyState.
                FollowViewModel.applyPagination(owner, response.data.pagination)
                owner.followedUsers.value = response.data.followedUsers
            } else {
                val response = withContext(Dispatchers.IO) {
                    owner.repository.getFollowers(userId, page)
                }
                FollowViewModel.applyPagination(owner, response.data.pagination)
                owner.followedUsers.value = response.data.followers
            }
        } catch (failure: Throwable) {
            // ErrorState lets loadMore start again; pendingRequests is only decremented on this
            // failure path.
            owner.followState.value = ErrorState
            owner.pendingRequests--
            Logger3.logger.e(failure)
        }
    }
}
