/*
 * Fetches one feed page for a fixed feed id, picking the endpoint by kind and moving the view
 * model's shared page cursor forward.
 */
package app.feed

import fn.FeedResponseMapper
import mj.FeedKind

class FeedPageLoader(private val feedId: Long, private val viewModel: FeedViewModel, private val kind: FeedKind) {
    /**
     * Previous takes the old next and next takes the response's value, or 0 when absent: next 20
     * with response 40 gives previous 20, next 40.
     */
    suspend fun load(): List<FeedItem> {
        val user = viewModel.user
        val fetchFeed = viewModel.repository
        val paginationState = viewModel.paginationState

        return when (kind) {
            FeedKind.FOLLOW -> fetchFeed.fetchFollowFeed(feedId, paginationState.previousPage, paginationState.nextPage)
            FeedKind.TOP -> fetchFeed.fetchTopFeed(feedId, paginationState.previousPage, paginationState.nextPage)
        }.also { response ->
            paginationState.previousPage = paginationState.nextPage
            paginationState.nextPage = response.pagination?.nextPage ?: 0L
        }.let {
            FeedResponseMapper.map(it, user)
        }
    }
}
