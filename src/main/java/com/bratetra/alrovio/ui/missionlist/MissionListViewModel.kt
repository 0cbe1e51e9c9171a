/*
 * Loads the mission list from the API and publishes it alongside a separate request status. It
 * skips the call when shouldRefresh finds that the held list still matches the statuses stored in
 * MissionPref. Work runs on the main dispatcher under a job that onCleared cancels.
 */
package com.bratetra.alrovio.ui.missionlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bratetra.alrovio.data.entity.MissionsEntity
import api.ApiService
import com.bratetra.alrovio.data.preference.MissionPref
import com.bratetra.alrovio.util.aac.JobMutableLiveData
import retrofit2.await
import com.bratetra.alrovio.util.paging.NetworkState
import com.bratetra.alrovio.util.paging.Status

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

class MissionListViewModel(private val apiClient: ApiService) : ViewModel(),
    CoroutineScope {

    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val requestStatus = MutableLiveData<NetworkState>()

    val missions = JobMutableLiveData<MissionsEntity> { data ->
        if (!shouldRefresh(data.value)) {
            data.value = data.value
            return@JobMutableLiveData
        }
        try {
            requestStatus.value = NetworkState.loading()
            val listData = apiClient.getMissionList().await()
            MissionPref.updateMissionSeries1Status(listData.isAllCompleted)
            data.postValue(listData)
            requestStatus.value = NetworkState.loaded(Status.SUCCESS)
        } catch (e: CancellationException) {} catch (e: Exception) {
            requestStatus.value = NetworkState.error(e.message)
        }
    }

    override fun onCleared() {
        job.cancel()
        // Once the job has been cancelled, create a new one
        job = Job()
    }

    /**
     * A null status counts as empty, and ids other than 1 to 3 are ignored, so an empty list
     * returns false. For example, id 2 with a null status and a non-empty missionStatusLike
     * returns true.
     */
    fun shouldRefresh(mission: MissionsEntity?): Boolean {
        return when (mission) {
            null -> true
            else -> {
                // Refresh when any known mission's status differs from the stored one
                mission.missions.forEach {
                    when (it.missionId) {
                        1 -> if (MissionPref.missionStatusVote != it.status.orEmpty()) return true
                        2 -> if (MissionPref.missionStatusLike != it.status.orEmpty()) return true
                        3 -> if (MissionPref.missionStatusGetLike != it.status.orEmpty()) return true
                    }
                }
                return false
            }
        }
    }
}
