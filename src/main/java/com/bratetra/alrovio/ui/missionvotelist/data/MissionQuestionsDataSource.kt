/*
 * Loads a mission's questions from the API one page at a time for the paging library, starting at
 * page 1 and moving the key forward by one. Each load runs in a launched coroutine, posts its
 * progress to networkState (and also to initialLoad for the first page), and hands the mapped
 * questions to the paging callback. A page with no questions ends paging by passing a null next
 * key. A failed load stores a closure that repeats the same call, which retryAllFailed runs once.
 */
package com.bratetra.alrovio.ui.missionvotelist.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import api.ApiService
import com.bratetra.alrovio.util.coroutine.MainThreadCoroutineScope
import retrofit2.await
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.Status

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class MissionQuestionsDataSource(
    val apiClient: ApiService,
    val missionId: Int
) :
    PageKeyedDataSource<Int, MissionQuestionsResult>(), MainThreadCoroutineScope by
    MainThreadCoroutineScope.Delegate() {

    /**
     * Holds the last failed load so retryAllFailed can repeat it; a successful initial load clears
     * it.
     */
    private var retry: (() -> Any)? = null
    /**
     * Reports the state of every load, while initialLoad covers only the first page, so a refresh
     * can be told apart from appending.
     */
    val networkState = MutableLiveData<NetworkState>()
    val initialLoad = MutableLiveData<NetworkState>()

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, MissionQuestionsResult>
    ) {
        launch {
            try {
                networkState.postValue(NetworkState.loading())
                val page = params.key
                val response =
                    apiClient.getMissionFeed(missionId, page).await()
                networkState.postValue(NetworkState.loaded(Status.SUCCESS))
                // Example: page 3 with questions gives next key 4, while an empty page 3 gives
                // null, so no further page is requested.
                val nextPage = page + 1
                callback.onResult(
                    response.questions.map { MissionQuestionsResult.Question(it) },
                    nextPage.takeIf { response.questions.isNotEmpty() }
                )
            } catch (e: CancellationException) {
                // ignore
            } catch (e: Exception) {
                e.printStackTrace()
                // Captures the same params and callback, so a retry reloads exactly this page into
                // the same callback.
                retry = {
                    loadAfter(params, callback)
                }
                networkState.postValue(NetworkState.error("error: ${e.message}"))
            }
        }
    }

    /**
     * The initial load passes a null previous key, so pages are only appended and nothing is
     * loaded here.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, MissionQuestionsResult>
    ) {
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, MissionQuestionsResult>
    ) {
        launch {
            try {
                networkState.postValue(NetworkState.loading())
                initialLoad.postValue(NetworkState.loading())
                val page = 1
                val response = apiClient.getMissionFeed(missionId, page).await()
                retry = null
                // An empty first page is reported as EMPTY rather than SUCCESS, which separates
                // "no results" from a filled list.
                val state =
                    if (response.questions.isNotEmpty()) NetworkState.loaded(Status.SUCCESS) else NetworkState.loaded(
                        Status.EMPTY
                    )
                networkState.postValue(state)
                initialLoad.postValue(state)
                callback.onResult(
                    response.questions.map { MissionQuestionsResult.Question(it) },
                    null,
                    (page + 1).takeIf { response.questions.isNotEmpty() }
                )
            } catch (e: CancellationException) {
                // ignore
            } catch (e: Exception) {
                e.printStackTrace()
                retry = {
                    loadInitial(params, callback)
                }
                // Falls back to a fixed message when the exception has none.
                val error = NetworkState.error(e.message ?: "unknown error")
                networkState.postValue(error)
                initialLoad.postValue(error)
            }
        }
    }

    /**
     * Takes and clears the stored closure before invoking it, so a retry that fails again installs
     * its own closure and that closure is not wiped out afterwards.
     */
    fun retryAllFailed() {
        val prevRetry = retry
        retry = null
        prevRetry?.invoke()
    }
}
