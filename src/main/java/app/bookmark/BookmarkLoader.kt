/*
 * Runs the three loads behind the bookmark screen, chosen by a position code: 0 wipes search
 * history, 1 appends the next page, and any other value reloads page 1. Each load reads and writes
 * the presenter's shared uiState and redraws through its fragment, so calls run on the presenter's
 * main-thread scope. Only the database delete moves to the IO dispatcher.
 */
package app.bookmark

import billing.ToastHelper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

object BookmarkLoader {

    /**
     * Example: the fragment's footer passes 1, onResume and search pass 2, and the suggestion
     * title passes 0.
     */
    suspend fun load(presenter: BookmarkPresenter, position: Int) {
        when (position) {
            0 -> presenter.clearSuggestions()
            1 -> presenter.loadNextPage()
            else -> presenter.loadCurrentPage()
        }
    }

    private suspend fun BookmarkPresenter.clearSuggestions() {
        try {
            withContext(Dispatchers.IO) {
                AppController.instance.applicationComponent.provideDatabase().searchHistoryDao().deleteAllSearchHistory()
            }
        } catch (e: Exception) {
            // If the delete fails, the suggestions on screen stay as they were.
            return
        }

        try {
            uiState.suggestions = emptyList()
            view.showSearchResults(uiState)
        } catch (e: Exception) {
        }
    }

    private suspend fun BookmarkPresenter.loadNextPage() {
        val activity = view.userId
        val currentState = uiState
        try {
            val call = useCase.apiClient.searchProfileBookmarks(activity, currentState.page, "bookmarks", currentState.query)
            // await suspends inside the presenter's scope; a cancellation from onPause arrives
            // here as the CancellationException caught below.
            val response = call.await()

            // An empty page ends paging, and dropping the footer leaves nothing to trigger another
            // load.
            if (response.bookmarks.isEmpty()) {
                currentState.endReached = true
                view.removeLoadingItem()
                return
            }

            currentState.bookmarks += response.bookmarks
            // Example: after page 1 has loaded, page is 2; this request fetched page 2 and leaves
            // page at 3.
            currentState.page++

            view.showBookmarks(currentState)
        } catch (e: CancellationException) {
            // cancelled together with the view; nothing to show
        } catch (e: Exception) {
            // page is not advanced on failure, so the retry footer asks for the same page again.
            ToastHelper.showToast(view, R.string.error_common_message)
            view.showErrorItem(e)
        }
    }

    private suspend fun BookmarkPresenter.loadCurrentPage() {
        val activity = view.userId
        val currentState = uiState
        try {
            view.binding.swipeRefresh.isRefreshing = true
            // Always requests page 1 and replaces the list, whatever page currently holds.
            val call = useCase.apiClient.searchProfileBookmarks(activity, 1, "bookmarks", currentState.query)
            val response = call.await()

            currentState.bookmarks = response.bookmarks
            // Example: after a search page is 1, so this leaves it at 2 and the next footer load
            // asks for page 2.
            currentState.page++


            if (currentState.bookmarks.isEmpty()) {
                if (currentState.query.isEmpty()) {
                    view.showEmptyState()
                } else {
                    view.showEmptySearchResult()
                }
                return
            }

            view.showBookmarks(currentState)
        } catch (e: CancellationException) {
            // cancelled together with the view; nothing to show
        } catch (e: Exception) {
            // Only the spinner is reset; the previous list stays on screen.
            view.binding.swipeRefresh.isRefreshing = false
            ToastHelper.showToast(view, R.string.error_common_message)
        }
    }
}
