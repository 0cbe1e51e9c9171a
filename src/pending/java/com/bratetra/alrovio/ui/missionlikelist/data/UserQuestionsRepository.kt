package com.bratetra.alrovio.ui.missionlikelist.data

import b.r.G
import b.w.p_2

import com.bratetra.alrovio.data.network.ApiClient
import com.bratetra.alrovio.util.paging.ResultList

class UserQuestionsRepository(val apiClient: ApiClient) {
    fun get(userId: Long, queryString: String): ResultList<UserQuestionsResult> {

        val sourceFactory = UserQuestionsDataSourceFactory(
            apiClient,
            userId = userId,
            queryString = queryString
        )

        // 10 is the page size given to the paged list builder.
        val livePagedList = p_2(sourceFactory, 10).a()

        // Both states follow whichever source is current, so after a refresh they track the new
        // source instead of the invalidated one.
        val refreshState = G.a(sourceFactory.sourceLiveData) { it.initialLoad }
        val networkState = G.a(sourceFactory.sourceLiveData) { it.networkState }
        return ResultList(
            livePagedList,
            networkState = networkState,
            initialLoad = refreshState,
            refresh = {
                sourceFactory.sourceLiveData.value?.invalidate()
            },
            retry = {
                sourceFactory.sourceLiveData.value?.retryAllFailed()
            }
        )
    }
}
