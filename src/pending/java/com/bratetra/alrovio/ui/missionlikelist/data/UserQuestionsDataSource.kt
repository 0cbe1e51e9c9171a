package com.bratetra.alrovio.ui.missionlikelist.data

import b.r.v
import b.w.q

import com.bratetra.alrovio.data.network.ApiClient
import com.bratetra.alrovio.util.coroutine.MainThreadCoroutineScope
import com.bratetra.alrovio.util.extension.await
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.Status

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class UserQuestionsDataSource(
    val apiClient: ApiClient,
    val userId: Long,
    private val queryString: String
) : q<Int, UserQuestionsResult>(), MainThreadCoroutineScope by MainThreadCoroutineScope.Delegate() {

    val networkState: v<NetworkState> = v()
    val initialLoad: v<NetworkState> = v()
    private var retry: (() -> Any)? = null

    /**
     * Pages are numbered from 1; the initial load takes page 1 and names 2 as the next key, so
     * each append requests params.a and passes params.a + 1 onward.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, UserQuestionsResult>) {
        launch {
            try {
                networkState.postValue(NetworkState.loading())
                val questions = apiClient.searchUserQuestions2(
                    userId,
                    page = params.a,
                    type = "questions",
                    queryString = queryString
                ).await()
                networkState.postValue(NetworkState.loaded(Status.SUCCESS))
                // An empty page yields a null next key, which ends paging after the last non-empty
                // page.
                callback.a(questions.questions.map { UserQuestionsResult.Question(it) }, (params.a + 1).takeIf { questions.questions.isNotEmpty() })
            } catch (e: CancellationException) {
                // cancelled loads are not reported
            } catch (e: Exception) {
                e.printStackTrace()
                // The closure holds the same params and callback, so a retry repeats exactly the
                // failed page.
                retry = { loadAfter(params, callback) }
                networkState.postValue(NetworkState.error("error: ${e.message}"))
            }
        }
    }

    /**
     * Left empty because paging only runs forward from page 1.
     */
    override fun loadBefore(param: LoadParams<Int>, callback: LoadCallback<Int, UserQuestionsResult>) {

    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, UserQuestionsResult>) {
        launch {
            try {
                networkState.postValue(NetworkState.loading())
                initialLoad.postValue(NetworkState.loading())

                val questions = apiClient.searchUserQuestions2(
                    userId,
                    page = 1,
                    type = "questions",
                    queryString = queryString
                ).await()
                // A fresh first page discards any pending retry left by an earlier failure.
                retry = null
                // EMPTY is reported only for the first page, so the screen can tell "no questions
                // at all" apart from the end of the list.
                val status = if (questions.questions.isEmpty()) NetworkState.loaded(Status.EMPTY) else NetworkState.loaded(Status.SUCCESS)
                networkState.postValue(status)
                initialLoad.postValue(status)

                // No previous key, since nothing comes before page 1.
                callback.a(questions.questions.map { UserQuestionsResult.Question(it) }, null, 2.takeIf { questions.questions.isNotEmpty() })
            } catch (e: CancellationException) {
                // cancelled loads are not reported
            } catch (e: Exception) {
                e.printStackTrace()
                retry = { loadInitial(params, callback) }
                val state = NetworkState.error(e.message ?: "unknown error")
                networkState.postValue(state)
                initialLoad.postValue(state)
            }
        }
    }

    /**
     * The retry is cleared before it runs, so a failing retry stores a new closure rather than
     * being overwritten afterwards.
     */
    fun retryAllFailed() {
        val prevRetry = retry
        retry = null
        prevRetry?.invoke()
    }
}
