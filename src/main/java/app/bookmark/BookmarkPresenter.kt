/*
 * Holds the bookmark screen's paging and query state and the coroutine scope that every load runs
 * in, and routes taps to BookmarkRouter. search either resets paging and starts a fresh load
 * through BookmarkLoader or, for a cleared empty query, only redraws the suggestions.
 */
package app.bookmark

import app.api.ApiClientHolder
import com.bratetra.alrovio.data.entity.BookmarkEntity
import kotlinx.coroutines.CoroutineScope
import app.codec.BookmarkUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import navigation.BookmarkRouter

class BookmarkPresenter(val view: BookmarkFragment, val router: BookmarkRouter, val useCase: ApiClientHolder) : CoroutineScope {
    /**
     * SupervisorJob keeps one failed or cancelled load from cancelling the scope, and Main lets
     * loads update views directly.
     */
    override val coroutineContext = SupervisorJob() + Dispatchers.Main

    val uiState = BookmarkUiState()
    /**
     * Starts as an idle Job so the first search has something to cancel.
     */
    var searchJob: Job = Job()

    init {
        uiState.bookmarks = emptyList()
        uiState.page = 1
        uiState.query = ""
        uiState.suggestions = emptyList()
    }

    fun search(query: String, clear: Boolean) {
        // Cancels a pending suggestions redraw or load from an earlier call.
        searchJob.cancel()

        // Clearing the search box skips the network and shows the suggestions list again.
        if (clear && query.isEmpty()) {
            searchJob = launch {
                uiState.query = query
                view.showSearchResults(uiState)
            }
            return
        }

        uiState.query = query
        uiState.bookmarks = emptyList()
        uiState.page = 1
        uiState.endReached = false
        searchJob = launch { BookmarkLoader.load(this@BookmarkPresenter, 2) }
    }

    fun onClickBookmark(bookmark: BookmarkEntity) {
        router.goToBookmark(bookmark)
    }

    fun onClickProfileImage(userId: Long?) {
        router.goToProfile(userId)
    }
}
