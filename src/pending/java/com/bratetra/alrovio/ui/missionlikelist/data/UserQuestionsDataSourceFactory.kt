package com.bratetra.alrovio.ui.missionlikelist.data

import b.r.v
import b.w.l_2

import com.bratetra.alrovio.data.network.ApiClient

class UserQuestionsDataSourceFactory(
    private val apiClient: ApiClient,
    private val userId: Long,
    private val queryString: String
) : l_2.Factory<Int, UserQuestionsResult>() {
    val sourceLiveData = v<UserQuestionsDataSource>()
    /**
     * A new source is made for each invalidation; publishing it lets observers switch to the
     * current source's states.
     */
    override fun create(): l_2<Int, UserQuestionsResult> {
        val sourceData = UserQuestionsDataSource(
            apiClient,
            userId = userId,
            queryString = queryString
        )
        sourceLiveData.postValue(sourceData)
        return sourceData
    }
}
