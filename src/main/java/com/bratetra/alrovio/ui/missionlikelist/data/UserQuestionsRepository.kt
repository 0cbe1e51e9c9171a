/*
 * Wires the factory into a LiveData paged list of ten items per page and bundles it with load
 * states and refresh and retry actions into a ResultList.
 */
package com.bratetra.alrovio.ui.missionlikelist.data

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder

import api.ApiService
import com.bratetra.alrovio.util.paging.ResultList

class UserQuestionsRepository(val apiClient: ApiService) {
    fun get(userId: Long, queryString: String): ResultList<UserQuestionsResult> {

        val sourceFactory = UserQuestionsDataSourceFactory(
            apiClient,
            userId = userId,
            queryString = queryString
        )

        val livePagedList = LivePagedListBuilder(sourceFactory, 10).build()

        // switchMap follows whichever source is current, so after refresh invalidates one and the
        // factory creates another, the states come from the new source.
        val refreshState = sourceFactory.sourceLiveData.switchMap { it.initialLoad }
        val networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
        return ResultList(
            livePagedList,
            networkState = networkState,
            refreshState = refreshState,
            refresh = {
                sourceFactory.sourceLiveData.value?.invalidate()
            },
            retry = {
                sourceFactory.sourceLiveData.value?.retryAllFailed()
            }
        )
    }
}
