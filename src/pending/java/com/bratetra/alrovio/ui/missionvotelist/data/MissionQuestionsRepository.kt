package com.bratetra.alrovio.ui.missionvotelist.data

import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder

import com.bratetra.alrovio.data.network.ApiClient
import com.bratetra.alrovio.util.paging.ResultList

class MissionQuestionsRepository(
    val apiClient: ApiClient
) {
    fun get(missionId: Int): ResultList<MissionQuestionsResult> {
        val factory = MissionQuestionsDataSourceFactory(apiClient, missionId)
        // Requests pages of 10 items.
        val builder = LivePagedListBuilder<Int, MissionQuestionsResult>(factory, 10)
        val pagedList = builder.build()

        // switchMap follows whichever source is current, so states from an invalidated source stop
        // reaching observers.
        val refreshState = Transformations.switchMap(factory.sourceLiveData) {
            it.initialLoad
        }
        return ResultList(
            pagedList = pagedList,
            networkState = Transformations.switchMap(factory.sourceLiveData) {
                it.networkState
            },
            refreshState = refreshState,
            refresh = {
                factory.sourceLiveData.value?.invalidate()
            },
            retry = {
                factory.sourceLiveData.value?.retryAllFailed()
            }
        )
    }
}
