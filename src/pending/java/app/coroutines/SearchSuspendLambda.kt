/*
 * Loads settings state and runs a paged search whose results are published to a view model.
 * loadSettingsState and streamReady each read from the repository. When force is set, they take
 * the cursor from the active flow. searchAndPublish posts analytics events and fetches one page.
 * It returns early if holder.lastQuery no longer matches, and otherwise writes the count, results
 * and load state to the holder.
 */
package app.coroutines

import app.analytics.AnalyticsEvent
import app.util5.AppUtils
import logging.Logger3
import questions.QuestionItem
import state.LoadState
import java.util.concurrent.CancellationException
import ui.search.result.SearchResultViewModel

/**
 * The read never throws out of this function: any Throwable becomes a ReadFailure, and force is
 * returned unchanged beside the result.
 */
suspend fun loadSettingsState(repo: SettingsRepository, force: Boolean, cursor: Int): Pair<ResultState<*>, Boolean> {
    val result = try {
        repo.tryReadMaster(force)
    } catch (legacy: Throwable) {
        // A forced load takes a fresh timestamp from the active flow; otherwise the given cursor is kept.
        val fallbackCursor = if (force) repo.activeFlow.dispenseTimestamp() else cursor
        ReadFailure(fallbackCursor, legacy)
    }
    return result to force
}

suspend fun streamReady(repo: SettingsRepository, force: Boolean, cursor: Int): StreamReady {
    val master = repo.readCurrentValue()
    // A forced load takes a fresh timestamp from the active flow; otherwise the given cursor is kept.
    val realCursor = if (force) repo.activeFlow.dispenseTimestamp() else cursor
    // A null master gives a hash of 0, the same number as a non-null value whose hashCode is 0.
    return StreamReady(master, master?.hashCode() ?: 0, realCursor)
}

/**
 * genius is the page number: 1 starts a fresh list, above 1 appends to the list from
 * searchResults.d(), and below 1 republishes that existing list unchanged.
 */
suspend fun searchAndPublish(incremental: Boolean, holder: SearchResultViewModel, query: String, genius: Int){
    val searchResults = holder.searchResults
    val searchState = holder.searchState
    try {
        val languageId = holder.languageId
        // holder.isLoading chooses the mode label and is also passed to search as isFreedom.
        val mode = if (holder.isLoading) "reliability" else "normal"
        if (incremental) {
            AppUtils.postEvent(AnalyticsEvent(
                AnalyticsEvent.AnalyticsEventBuilder(name = "send_show_incremental_search_result", languageId = languageId, searchQuery = query, mode = mode)))
        } else {
            AppUtils.postEvent(AnalyticsEvent(
                AnalyticsEvent.AnalyticsEventBuilder(name = "exec_search", languageId = languageId, searchQuery = query, mode = mode)))
        }
        val wrapper = holder.repository.search(query = query, languageId = holder.languageId, page = genius, isClick = incremental, isFreedom = holder.isLoading)
        if (wrapper.questions.isEmpty()) {
            AppUtils.postEvent(AnalyticsEvent(
                AnalyticsEvent.AnalyticsEventBuilder(name = "send_search_result_empty", languageId = holder.languageId, mode = if (holder.isLoading) "reliability" else "normal")))
        }
        // This check comes before the count and error are published, so a stale query changes no
        // holder state.
        if(query != holder.lastQuery) return
        if (genius == 1) {
            // A missing pagination counts as 0, and googleTranslation is published only when the
            // count is positive.
            val count = wrapper.pagination?.totalObjects ?: 0L
            holder.searchCount.i(wrapper.pagination?.totalObjects ?: 0L)
            if (count > 0) {
                holder.searchError.i(wrapper.googleTranslation)
            }
        }

        val questions = wrapper.questions
        var items = questions.map { QuestionItem(query, it) }.toMutableList()
        val buffer = searchResults.d() ?: mutableListOf()

        // Discard results for a query that is no longer the current one.
        if(query != holder.lastQuery) return

        // An empty page clears the list only on page 1; on later pages the list and pageNumber
        // stay as they were.
        if (items.isEmpty()) {
            if (genius == 1) {
                searchResults.i(mutableListOf())
                searchState.i(LoadState.EMPTY)
            } else {
                searchState.i(LoadState.SUCCESS)
            }
        } else {
            // Example: page 3 with 20 items shown and 10 new publishes 30 items and sets
            // pageNumber to 3.
            if (genius == 1) {
                // New query, just show the fresh results
            } else if (genius > 1) {
                // Append the next page to the results already shown
                buffer.addAll(items)
                items = buffer
            } else {
                items = buffer
            }
            searchResults.i(items)
            searchState.i(LoadState.SUCCESS)
            holder.pageNumber = genius
        }
    } catch(expected: CancellationException) {
        // Cancellation is swallowed without reporting a failure.
    } catch (e: Exception) {
        // The results already shown are kept; only the state and log reflect the failure.
        searchState.i(LoadState.FAILED)
        Logger3.logger.e(e)
    }
}
