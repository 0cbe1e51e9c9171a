/*
 * Builds the paged question list for a mission and bundles it with its load states and its refresh
 * and retry actions in one ResultList. Because the factory replaces the data source on each
 * invalidation, the state LiveData switch over to whichever source is current.
 */
package com.bratetra.alrovio.ui.missionvotelist.data

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder

import api.ApiService
import com.bratetra.alrovio.util.paging.ResultList

class MissionQuestionsRepository(
    val apiClient: ApiService
) {
    fun get(missionId: Int): ResultList<MissionQuestionsResult> {
        val factory = MissionQuestionsDataSourceFactory(apiClient, missionId)
        // Page size 10 only tells the paging library how many items to request; the data source
        // fetches by page number and does not read it.
        val builder = LivePagedListBuilder<Int, MissionQuestionsResult>(factory, 10)
        val pagedList = builder.build()

        val refreshState = factory.sourceLiveData.switchMap {
            it.initialLoad
        }
        return ResultList(
            pagedList = pagedList,
            networkState = factory.sourceLiveData.switchMap {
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
