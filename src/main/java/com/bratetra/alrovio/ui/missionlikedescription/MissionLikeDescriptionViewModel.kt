/*
 * Starts the like mission and reports through LiveData flags observed by the description screen.
 * startMission launches on the main-thread scope. A stored "in_progress" like status raises
 * openLikeList without any request. Otherwise progress is shown, the start call is awaited, and
 * the status is saved and logged before openLikeList is raised. A non-cancellation exception hides
 * progress and raises error, and onCleared ends the job so that pending work stops with the view
 * model.
 */
package com.bratetra.alrovio.ui.missionlikedescription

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

class MissionLikeDescriptionViewModel(val apiClient: ApiService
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
                if (MissionPref.missionStatusLike == "in_progress") {
                    this@MissionLikeDescriptionViewModel.openLikeList.value = true
                    return@launch
                }
                this@MissionLikeDescriptionViewModel.showProgressBar.value = true
                val param = Collections.singletonMap("id", missionId.toString())
                apiClient.startMission(param).await()
                // Saved after the awaited call succeeds, so a failure leaves the status untouched
                // and the next tap retries the request.
                MissionPref.missionStatusLike = "in_progress"
                MissionLogs.missionStart(2)

                this@MissionLikeDescriptionViewModel.openLikeList.value = true

            } catch (e: CancellationException) {
                // Deliberately left blank
            } catch (e: Exception) {
                // Progress is cleared before error is raised, so the screen re-enables the button
                // as it shows the toast.
                this@MissionLikeDescriptionViewModel.showProgressBar.value = false
                this@MissionLikeDescriptionViewModel.error.value = true
            }
        }
    }
}
