/*
 * Creates a fresh MissionQuestionsDataSource for one mission each time paging asks for one, such
 * as after invalidation, and publishes it through sourceLiveData so its state can be observed.
 */
package com.bratetra.alrovio.ui.missionvotelist.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import api.ApiService

class MissionQuestionsDataSourceFactory(
    private val apiClient: ApiService,
    private val missionId: Int
) : DataSource.Factory<Int, MissionQuestionsResult>() {
    val sourceLiveData = MutableLiveData<MissionQuestionsDataSource>()
    override fun create(): DataSource<Int, MissionQuestionsResult> {
        val source = MissionQuestionsDataSource(apiClient, missionId)
        // postValue delivers asynchronously, so sourceLiveData.value may briefly still hold the
        // previous source.
        sourceLiveData.postValue(source)
        return source
    }
}
