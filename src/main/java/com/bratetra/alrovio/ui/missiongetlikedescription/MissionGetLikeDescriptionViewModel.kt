/*
 * Starts the get-like mission and reports the outcome through three LiveData flags that a screen
 * observes. startMission runs in a main-thread coroutine. If the stored get-like status is already
 * "in_progress", it raises openLikeList at once. Otherwise it shows progress, awaits the start
 * request, saves the new status, logs the start and then raises openLikeList. Cancellation is
 * swallowed, and any other exception clears progress and raises error.
 */
package com.bratetra.alrovio.ui.missiongetlikedescription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import api.ApiService
import com.bratetra.alrovio.data.preference.MissionPref
import com.bratetra.alrovio.log.data.event.MissionLogs
import com.bratetra.alrovio.util.coroutine.MainThreadCoroutineScope
import retrofit2.await

import java.util.Collections
import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class MissionGetLikeDescriptionViewModel(val apiClient: ApiService
) : ViewModel(), MainThreadCoroutineScope by MainThreadCoroutineScope.Delegate() {

    val showProgressBar: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<Boolean> = MutableLiveData()
    val openLikeList: MutableLiveData<Boolean> = MutableLiveData()

    override fun onCleared() {
        clearJob()
    }

    fun startMission(missionId: Int) {
        launch {
            try {
                // A stored "in_progress" status skips the network call, so a second start goes
                // straight to the list.
                if (MissionPref.missionStatusGetLike == "in_progress") {
                    this@MissionGetLikeDescriptionViewModel.openLikeList.value = true
                    return@launch
                }
                this@MissionGetLikeDescriptionViewModel.showProgressBar.value = true
                val param = Collections.singletonMap("id", missionId.toString())
                apiClient.startMission(param).await()
                // The status is written only after the await returns, so a failed request leaves
                // it unset and a later call retries.
                MissionPref.missionStatusGetLike = "in_progress"
                MissionLogs.missionStart(3)

                this@MissionGetLikeDescriptionViewModel.openLikeList.value = true

            } catch (e: CancellationException) {
                // Deliberately left blank
            } catch (e: Exception) {
                this@MissionGetLikeDescriptionViewModel.showProgressBar.value = false
                this@MissionGetLikeDescriptionViewModel.error.value = true
            }
        }
    }
}
