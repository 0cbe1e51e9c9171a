/*
 * Loads search results page by page for the paging library, running each request in a coroutine
 * and reporting progress through two LiveData holders. loadInitial fetches page 1 and posts to
 * both networkState and initialLoad, while loadAfter fetches later pages and posts only to
 * networkState. A failed load stores a closure that repeats it with the same params and callback,
 * and retryAllFailed runs that closure once. Each returned question is wrapped as
 * SearchResult.Question together with the query string.
 */
package com.bratetra.alrovio.ui.search.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.bratetra.alrovio.data.network.ApiClient
import com.bratetra.alrovio.log.data.event.SearchEventLogs
import com.bratetra.alrovio.util.coroutine.MainThreadCoroutineScope
import com.bratetra.alrovio.util.extension.await
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.Status

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchDataSource(
    val apiClient: ApiClient,
    val languageId: Int,
    private val queryString: String,
    private val isCylaVan: Boolean
) : PageKeyedDataSource<Int, SearchResult>(), CoroutineScope by MainThreadCoroutineScope.Delegate() {

    /**
     * Last failed load to repeat, or null when nothing is pending.
     */
    private var retry: (() -> Any)? = null
    val networkState = MutableLiveData<NetworkState>()
    /**
     * networkState follows every load, while initialLoad follows only the first page, which lets
     * observers tell a full reload from appending.
     */
    val initialLoad = MutableLiveData<NetworkState>()

    // Featured-answer flag sent with the search request; omitted when not filtering
    fun fa(): String? = if (isCylaVan) "1" else null

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, SearchResult>) {
        launch {
            try {
                // A blank query finishes at once with an empty list and no page keys, so no
                // request is made, no state is posted and no further pages load.
                if (queryString.isBlank()) {
                    callback.onResult(listOf(), null, null)
                    return@launch
                }
                networkState.postValue(NetworkState.loading())
                initialLoad.postValue(NetworkState.loading())
                val response = apiClient.search(queryString, languageId, 1, fa()).await()
                // A successful first page drops any pending retry.
                retry = null
                val loadingState = if (response.questions.isEmpty()) {
                    SearchEventLogs.sendSearchResultEmpty(languageId)
                    /* No Result */
                    NetworkState.loaded(Status.EMPTY)
                } else {
                    // Success
                    NetworkState.loaded(Status.SUCCESS)
                }
                networkState.postValue(loadingState)
                initialLoad.postValue(loadingState)

                val searchResults = response.questions.map {
                    SearchResult.Question(it, queryString)
                }
                // Missing pagination counts as 0 pages, so with totalPages 3 the next key is 2,
                // and with 1 or 0 it is null and paging stops after page 1.
                val nextPage = if ((response.pagination?.totalPages ?: 0) > 1) 2 else null
                callback.onResult(searchResults, null, nextPage)
            } catch (cause: CancellationException) {
                // Do nothing
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Repeats the load with the same params and callback, so the original callback
                // still receives the result.
                retry = {
                    loadInitial(params, callback)
                }
                NetworkState.error(exception.message ?: "unknown error").let {
                    networkState.postValue(it)
                    initialLoad.postValue(it)
                }
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, SearchResult>) {
        launch {
            try {
                networkState.postValue(NetworkState.loading())
                val response = apiClient.search(queryString, languageId, params.key, fa()).await()
                SearchEventLogs.sendPaging(languageId,
                    if (isCylaVan) SearchEventLogs.SearchTab.RELIABILITY else SearchEventLogs.SearchTab.DEFAULT,
                    params.key)
                networkState.postValue(NetworkState.loaded(Status.SUCCESS))
                // Later pages stop on an empty response rather than on totalPages: key 2 with
                // results gives 3, and an empty page gives null.
                val nextPage = if (response.questions.isEmpty()) {
                    /* never load next page */
                    null
                } else {
                    params.key + 1
                }
                val searchResults = response.questions.map {
                    SearchResult.Question(it, queryString)
                }
                callback.onResult(searchResults, nextPage)
            } catch (cause: CancellationException) {
                // Do nothing
            } catch (exception: Exception) {
                exception.printStackTrace()
                retry ={
                    loadAfter(params, callback)
                }
                networkState.postValue(NetworkState.error("error: ${exception.message}"))
            }
        }
    }

    /**
     * loadInitial always passes a null previous key, so no earlier page exists to load.
     */
    override fun loadBefore(param: LoadParams<Int>, callback: LoadCallback<Int, SearchResult>) {
    }

    fun retryAllFailed() {
        val prevRetry = retry
        // Cleared before invoking, so a retried load that fails again can store a fresh retry that
        // is not then wiped.
        retry = null
        prevRetry?.invoke()
    }
}
