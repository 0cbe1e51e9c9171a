/*
 * Starts a mission and reports progress, failure and completion through three LiveData flags that
 * the activity observes. Coroutines run on the main dispatcher under one parent job, so the flags
 * are set directly, and onCleared cancels any pending request.
 */
package com.bratetra.alrovio.ui.missionvotedescription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import com.bratetra.alrovio.data.preference.MissionPref
import com.bratetra.alrovio.log.data.event.MissionLogs
import retrofit2.await
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MissionVoteDescriptionViewModel(val apiClient: ApiService) : ViewModel(), CoroutineScope {

    var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val showProgressBar = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val openVoteList = MutableLiveData<Boolean>()

    override fun onCleared() {
        job.cancel()// MEMO: 忘れるとメモリリークする
        job = Job()
    }

    fun startMission(missionId: Int) {
        launch {
            try {
                // If a mission is already marked in progress, the request is skipped and the vote
                // list opens directly; otherwise the stored status changes only after the call
                // succeeds.
                if (MissionPref.missionStatusVote == "in_progress") {
                    openVoteList.value = true
                } else {
                    showProgressBar.value = true
                    val request = Collections.singletonMap("id", missionId.toString())
                    apiClient.startMission(request).await()
                    MissionPref.missionStatusVote =
                        "in_progress"
                    MissionLogs.missionStart(1)
                    openVoteList.value = true
                }
            } catch (e: CancellationException) {
                // cancelled
            } catch (e: Exception) {
                // Any failure hides the progress bar and raises the error flag, while cancellation
                // is caught first and stays silent.
                showProgressBar.value = false
                error.value = true
            }
        }
    }
}
