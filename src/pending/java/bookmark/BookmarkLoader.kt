/*
 * Runs the fetches behind the bookmark screen, reading and writing the presenter's shared
 * searchState and reporting through the presenter's fragment. load fetches page 1 and replaces the
 * list, loadMore fetches searchState.page and appends, and clearHistory empties the suggestions.
 */
package bookmark

import com.bratetra.alrovio.R
import app.async2.AsyncUtils
import app.tasks.ClearHistoryTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uf.AttachmentHelper

object BookmarkLoader {

    // Clears the search history and shows the emptied suggestion list; failures are ignored.
    suspend fun clearHistory(presenter: BookmarkPresenter) {
        val searchState = presenter.searchState
        try {
            // Runs the task on the IO dispatcher; suggestions are emptied only if it returns
            // without throwing.
            withContext(Dispatchers.IO, ClearHistoryTask(2, null, 3))

            searchState.suggestions = emptyList()
            presenter.view.showSearchResults(searchState)
        } catch (e: Exception) {
            // do nothing
        }
    }

    // Loads the next page and appends it to the bookmarks already shown.
    suspend fun loadMore(presenter: BookmarkPresenter) {
        val searchState = presenter.searchState
        val view = presenter.view
        try {
            val call = presenter.useCase.apiClient
                    .getHistory(view.userId, searchState.page, "bookmarks", searchState.query)

            val bookmarkState = AsyncUtils.awaitCall(call)

            // An empty page marks the end. If page 3 returns nothing, page stays 3 and the footer
            // is removed instead of the list being redrawn.
            if (bookmarkState.bookmarks.isEmpty()) {
                searchState.isEndReached = true
                view.removeProgressItem()
            } else {
                // With 20 shown and 20 fetched from page 2, 40 rows are drawn and page becomes 3.
                searchState.bookmarks = searchState.bookmarks + bookmarkState.bookmarks
                searchState.page++
                view.showBookmarks(searchState)
            }
        } catch (e: CancellationException) {
            // do nothing

        } catch (e: Exception) {
            // Cancellation was caught above, so a pause or a new search shows nothing; other
            // failures get a toast and an error footer.
            AttachmentHelper.showToast(view, R.string.error_common_message)
            view.showErrorItem(e)
        }
    }

    suspend fun load(presenter: BookmarkPresenter) {
        val searchState = presenter.searchState
        val view = presenter.view
        try {
            presenter.view.binding.refreshLayout.setRefreshing(true)

            val call = presenter.useCase.apiClient
                    .getHistory(view.userId, 1, "bookmarks", searchState.query)

            val bookmarkState = AsyncUtils.awaitCall(call)

            // Replaces rather than appends, because this is always page 1.
            searchState.bookmarks = bookmarkState.bookmarks
            searchState.page++

            if (searchState.bookmarks.isEmpty()) {
                // No query means there are no bookmarks at all; with a query it means nothing
                // matched.
                if (searchState.query.isEmpty()) {
                    view.showEmptyView()

                } else {
                    view.showEmptySearchResult()
                }
            } else {
                view.showBookmarks(searchState)
            }
        } catch (e: CancellationException) {
            // do nothing

        } catch (e: Exception) {
            presenter.view.binding.refreshLayout.setRefreshing(false)
            AttachmentHelper.showToast(view, R.string.error_common_message)
        }
    }

}
