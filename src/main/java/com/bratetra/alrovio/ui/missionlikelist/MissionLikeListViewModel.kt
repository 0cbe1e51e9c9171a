/*
 * Exposes one user's paged question list to the UI. questionResult holds a single ResultList from
 * the repository, and questions, networkState and refreshState follow that list's own LiveData
 * through switchMap. refresh and retry forward to whichever ResultList is current.
 */
package com.bratetra.alrovio.ui.missionlikelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.bratetra.alrovio.ui.missionlikelist.data.UserQuestionsRepository
import com.bratetra.alrovio.ui.missionlikelist.data.UserQuestionsResult
import com.bratetra.alrovio.util.aac.JobMutableLiveData
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.ResultList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class MissionLikeListViewModel(
        private val userId: Long,
        private val repository: UserQuestionsRepository) : ViewModel(),
        CoroutineScope {
    /**
     * This is a getter, so after onCleared swaps in a new Job the context uses it.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var job: Job = Job()

    val questionResult = JobMutableLiveData<ResultList<UserQuestionsResult>> {
        // A list is loaded only while none is held, so this block never replaces an existing
        // ResultList.
        if (it.value != null) return@JobMutableLiveData
        it.value = repository.get(userId, "")
    }

    val questions: LiveData<PagedList<UserQuestionsResult>> =
            questionResult.switchMap { it.pagedList }

    val networkState: LiveData<NetworkState> =
            questionResult.switchMap { it.networkState }

    val refreshState: LiveData<NetworkState> =
            questionResult.switchMap { it.refreshState }

    override fun onCleared() {
        // Cancelling stops coroutines started in this scope, and the fresh Job keeps the scope
        // usable afterwards.
        job.cancel()
        job = Job()
    }

    fun refresh() {
        // Does nothing until a ResultList is loaded.
        questionResult.value?.refresh?.invoke()
    }

    fun retry() {
        questionResult.value?.retry?.invoke()
    }
}
