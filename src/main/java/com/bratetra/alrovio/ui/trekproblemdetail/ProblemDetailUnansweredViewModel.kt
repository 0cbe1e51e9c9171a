package com.bratetra.alrovio.ui.trekproblemdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel as i0_2
import androidx.lifecycle.viewModelScope

import app.audio.AudioPlayerManager as AudioController
import app.audio.AudioPlayerHost as AudioControllerDelegate
import com.bratetra.alrovio.util.RecordingTimeKeeper

import okhttp3.OkHttpClient as y_2

class ProblemDetailUnansweredViewModel(val okHttpClient: y_2) : i0_2(), AudioControllerDelegate {
    // for Recording
    val recordingTimeKeeper: RecordingTimeKeeper by lazy { RecordingTimeKeeper(viewModelScope) }
    val recordingProgress: LiveData<Long> = recordingTimeKeeper.recordingProgress
    val recordingStopEvent: LiveData<Boolean> = recordingTimeKeeper.recordingStopEvent

    // for Playing
    val audioController: AudioController by lazy { AudioController(okHttpClient, viewModelScope) }
    override fun getPlayerManager(): AudioController = audioController

    /**
     * Releases the player when the view model is cleared, so playback does not outlive the screen.
     */
    public override fun onCleared() {
        super.onCleared()
        releaseAll()
    }
}
