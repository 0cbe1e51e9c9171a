/*
 * Runs a paged free-text search through SearchRemoteSource and publishes the outcome as LiveData
 * that a screen observes. search() first handles a blank query by resetting every output.
 * Otherwise it stores user-typed queries, posts a loading state and collects the remote flow on
 * the IO dispatcher, mapping each emission onto searchState, searchCount, searchResults and
 * searchError. All coroutines run in the ViewModel's own scope and are cancelled in onCleared.
 * updateVisibility turns a bit mask into one VisibilityState post.
 */
package ui.search.result

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.database.AlroVioDatabase
import history.SearchHistoryQuery
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remote.SearchRemoteSource
import state.LoadState

class SearchResultViewModel(
    val repository: SearchRemoteSource,
    val alroVioDatabase: AlroVioDatabase
) : ViewModel(),
        CoroutineScope {

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope or the other launches; Main
     * is only the default, since search() launches on IO.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    var isLoading = false
    var isSearching = false
    var lastQuery: String = ""
    var currentQuery: String = ""
    /**
     * This is only a default until the fragment assigns the selected language's id.
     */
    var languageId: Int = 44
    var pageNumber = 1
    /**
     * Each SUCCESS emission replaces this value with that page's posts; nothing here adds pages
     * together.
     */
    val searchResults = MutableLiveData<ArrayList<Any>>()
    val searchCount = MutableLiveData<Long>()
    val searchError = MutableLiveData<String?>()
    val searchState = MutableLiveData(LoadState.SUCCESS)
    val searchBarVisibility = MutableLiveData<VisibilityState>()
    /**
     * Room re-runs SearchHistoryQuery(21) and re-emits whenever the "search_history" table is
     * invalidated; false means the query is not wrapped in a transaction.
     */
    val searchHistoryLiveData = alroVioDatabase.searchHistoryDao().db.invalidationTracker
        .createLiveData(arrayOf("search_history"), false, SearchHistoryQuery(21))
    val mutableHistory = MutableLiveData<LanguageInfo>()
    /**
     * This is the same object as mutableHistory, so a post to either reaches observers of both.
     */
    val history = mutableHistory

    override fun onCleared() {
        // Only the children are cancelled, so a pending store or search flow stops while the
        // scope's job itself stays active.
        coroutineContext.cancelChildren()
    }

    fun search(
        page: Int,
        query: String,
        fromHistory: Boolean
    ) {
        // A blank query, for example "   ", posts an empty list, EMPTY, 0 and a null error, then
        // returns before anything is stored or fetched.
        if (query.isBlank()) {
            searchResults.postValue(arrayListOf<Any>())
            searchState.postValue(LoadState.EMPTY)
            searchCount.postValue(0L)
            searchError.postValue(null)
            return
        }
        //Record History
        currentQuery = query
        // Queries replayed from history are not recorded again.
        if (!fromHistory && query.isNotBlank()) {
            launch(Dispatchers.IO) {
                if (query.isNotBlank()) {
                    repository.store(query)
                }
            }
        }
        // Page 1 is a fresh search (REFRESHING); any later page is a load-more (RUNNING).
        if (page == 1) {
            searchState.postValue(LoadState.REFRESHING)
        } else {
            searchState.postValue(LoadState.RUNNING)
        }

        launch(Dispatchers.IO) {
            repository.searchFreeQueryPaging(
                    query,
                    page,
                    fromHistory
            )
                .catch { e ->
                    println("Error")
                    // A thrown error ends the collection and is shown as an empty state carrying
                    // the exception's message.
                    searchState.postValue(LoadState.EMPTY)
                    searchError.postValue(e.message)
                }
                .collect { result ->
                    withContext(Dispatchers.Main) {
                        when {
                            result.status == LoadState.FAILED -> {
                                searchState.postValue(LoadState.EMPTY)
                                searchError.postValue(result.errorMessage)
                            }

                            // RUNNING emissions change nothing, because the loading state was
                            // already posted before the launch.
                            result.status == LoadState.RUNNING -> {

                            }

                            result.status == LoadState.SUCCESS -> {
                                // EMPTY is used only when the first page has no posts. For
                                // example, page 1 with no posts gives EMPTY, while page 3 with no
                                // posts gives SUCCESS.
                                searchState.postValue(
                                    if (result.data?.posts.isNullOrEmpty() && page == 1) {
                                        LoadState.EMPTY
                                    } else {
                                        LoadState.SUCCESS
                                    }
                                )
                                searchCount.postValue(result.data?.count ?: 0L)
                                // The as? cast checks only for ArrayList, not the element type;
                                // null or another list type becomes an empty list.
                                searchResults.postValue((result.data?.posts as? ArrayList<Any>) ?: arrayListOf())
                            }
                        }
                    }
                }
        }
    }

    companion object {
        // Each set bit in flags hides the matching view; an unset bit shows it.
        @JvmStatic
        fun updateVisibility(
            viewModel: SearchResultViewModel,
            flags: Int
        ) {
            // For example, flags = 5 (binary 101) hides the loading and bar views and shows the
            // searching view.
            val showLoading = (flags and 1) == 0
            val showSearching = (flags and 2) == 0
            val showBar = (flags and 4) == 0

            viewModel.searchBarVisibility.postValue(VisibilityState().apply {
                loadingVisibility = if (showLoading) View.VISIBLE else View.GONE
                searchingVisibility = if (showSearching) View.VISIBLE else View.GONE
                barVisibility = if (showBar) View.VISIBLE else View.GONE
            })
        }
    }
}
