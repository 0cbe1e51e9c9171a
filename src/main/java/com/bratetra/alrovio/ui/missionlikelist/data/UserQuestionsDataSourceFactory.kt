/*
 * Builds a new UserQuestionsDataSource for the same user and keyword each time the paging library
 * asks for one, and posts it to sourceLiveData so callers can reach the current source's states,
 * refresh and retry.
 */
package com.bratetra.alrovio.ui.missionlikelist.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import api.ApiService

class UserQuestionsDataSourceFactory(
    private val apiClient: ApiService,
    private val userId: Long,
    private val queryString: String
) : DataSource.Factory<Int, UserQuestionsResult>() {
    val sourceLiveData = MutableLiveData<UserQuestionsDataSource>()
    override fun create(): DataSource<Int, UserQuestionsResult> {
        val sourceData = UserQuestionsDataSource(
            apiClient,
            userId = userId,
            queryString = queryString
        )
        sourceLiveData.postValue(sourceData)
        return sourceData
    }
}
