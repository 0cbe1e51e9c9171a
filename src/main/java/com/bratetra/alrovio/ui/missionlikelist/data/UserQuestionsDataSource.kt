/*
 * Loads a user's questions that match a keyword from the API, one page at a time, inside a
 * main-thread coroutine scope, and wraps each item as UserQuestionsResult.Question. loadInitial
 * fetches page 1 and loadAfter fetches the pages after it. Both post progress to networkState,
 * while initialLoad receives only the first page's state. On failure, a load stores a closure that
 * retryAllFailed runs once.
 */
package com.bratetra.alrovio.ui.missionlikelist.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import api.ApiService
import com.bratetra.alrovio.util.coroutine.MainThreadCoroutineScope
import kotlinx.coroutines.rx3.await
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.Status

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class UserQuestionsDataSource(
    val apiClient: ApiService,
    val userId: Long,
    private val queryString: String
) : PageKeyedDataSource<Int, UserQuestionsResult>(), MainThreadCoroutineScope by MainThreadCoroutineScope.Delegate() {

    /**
     * networkState follows every load, but initialLoad follows only the first page, so a refresh
     * indicator ignores appends; postValue lets either be set off the main thread.
     */
    val networkState: MutableLiveData<NetworkState> = MutableLiveData()
    val initialLoad: MutableLiveData<NetworkState> = MutableLiveData()
    /**
     * Holds the last failed load to repeat; a successful loadInitial clears it, a successful
     * loadAfter does not.
     */
    private var retry: (() -> Any)? = null

    /**
     * Pages are numbered from 1; the initial load takes page 1 and names 2 as the next key, so
     * each append requests params.key and passes params.key + 1 onward.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UserQuestionsResult>) {
        launch {
            try {
                networkState.postValue(NetworkState.loading())
                val questions = apiClient.searchProfileQuestions(
                    userId,
                    page = params.key.toLong(),
                    type = "questions",
                    keyword = queryString
                ).await()
                networkState.postValue(NetworkState.loaded(Status.SUCCESS))
                // An empty page gives a null next key, which ends appending; a non-empty page at
                // key 3 passes 4 onward.
                callback.onResult(questions.questions.map { UserQuestionsResult.Question(it) }, (params.key + 1).takeIf { questions.questions.isNotEmpty() })
            } catch (e: CancellationException) {
                // cancelled loads are not reported
            } catch (e: Exception) {
                e.printStackTrace()
                // The closure keeps the same params and callback, so a retry asks for the same
                // page again.
                retry = { loadAfter(params, callback) }
                networkState.postValue(NetworkState.error("error: ${e.message}"))
            }
        }
    }

    /**
     * Left empty because loadInitial passes null as the previous key, so the paging library never
     * requests pages before page 1.
     */
    override fun loadBefore(param: LoadParams<Int>, callback: LoadCallback<Int, UserQuestionsResult>) {

    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, UserQuestionsResult>) {
        launch {
            try {
                networkState.postValue(NetworkState.loading())
                initialLoad.postValue(NetworkState.loading())

                val questions = apiClient.searchProfileQuestions(
                    userId,
                    page = 1,
                    type = "questions",
                    keyword = queryString
                ).await()
                retry = null
                // An empty first page is reported as Status.EMPTY, so the UI can tell no results
                // apart from a loaded list.
                val status = if (questions.questions.isEmpty()) NetworkState.loaded(Status.EMPTY) else NetworkState.loaded(Status.SUCCESS)
                networkState.postValue(status)
                initialLoad.postValue(status)

                // The previous key is null, and the next key is 2 only when page 1 returned items.
                callback.onResult(questions.questions.map { UserQuestionsResult.Question(it) }, null, 2.takeIf { questions.questions.isNotEmpty() })
            } catch (e: CancellationException) {
                // cancelled loads are not reported
            } catch (e: Exception) {
                e.printStackTrace()
                retry = { loadInitial(params, callback) }
                // Falls back to a fixed message when the exception has none, unlike loadAfter,
                // which embeds a possibly null message.
                val state = NetworkState.error(e.message ?: "unknown error")
                networkState.postValue(state)
                initialLoad.postValue(state)
            }
        }
    }

    fun retryAllFailed() {
        // retry is cleared before the closure is invoked, so a second call cannot replay the same
        // load; a retry that fails again stores a fresh closure.
        val prevRetry = retry
        retry = null
        prevRetry?.invoke()
    }
}
