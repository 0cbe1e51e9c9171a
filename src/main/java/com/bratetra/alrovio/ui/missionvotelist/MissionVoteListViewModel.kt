/*
 * Gives the activity a paged list of mission questions together with its load and refresh states.
 * questionResult holds one ResultList from the repository. The other LiveData fields are
 * switchMapped from it, and refresh and retry call that current ResultList's callbacks.
 */
package com.bratetra.alrovio.ui.missionvotelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import com.bratetra.alrovio.ui.missionvotelist.data.MissionQuestionsRepository
import com.bratetra.alrovio.ui.missionvotelist.data.MissionQuestionsResult
import com.bratetra.alrovio.util.aac.JobMutableLiveData
import com.bratetra.alrovio.util.coroutine.MainThreadCoroutineScope
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.ResultList

class MissionVoteListViewModel(
    val repository: MissionQuestionsRepository
) : ViewModel(), MainThreadCoroutineScope by MainThreadCoroutineScope.Delegate() {

    // Loads the first page only once, on first activation
    val questionResult: JobMutableLiveData<ResultList<MissionQuestionsResult>> =
        JobMutableLiveData {
            if (value == null) {
                value = repository.get(1)
            }
        }

    /**
     * Both do nothing while no ResultList has been set, or when its callback is null.
     */
    fun refresh() {
        questionResult.value?.refresh?.invoke()
    }

    fun retry() {
        questionResult.value?.retry?.invoke()
    }

    /**
     * switchMap drops the old source whenever questionResult changes, so these three fields always
     * follow the latest ResultList.
     */
    val questions: LiveData<PagedList<MissionQuestionsResult>> =
        questionResult.switchMap { it.pagedList }

    val networkState: LiveData<NetworkState> =
        questionResult.switchMap { it.networkState }

    val refreshState: LiveData<NetworkState> =
        questionResult.switchMap { it.refreshState }

    /**
     * Clears the job of the delegated coroutine scope when the ViewModel is destroyed.
     */
    override fun onCleared() {
        clearJob()
    }
}
