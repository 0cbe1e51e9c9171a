package com.bratetra.alrovio.ui.trekproblemdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.i0_2

import com.bratetra.alrovio.util.AudioController
import com.bratetra.alrovio.util.AudioControllerDelegate
import com.bratetra.alrovio.util.RecordingTimeKeeper

import e.f_2

import ll.y_2

class ProblemDetailUnansweredViewModel(val okHttpClient: y_2) : i0_2(), AudioControllerDelegate {
    // for Recording
    val recordingTimeKeeper: RecordingTimeKeeper by lazy { RecordingTimeKeeper(f_2.m(this)) }
    val recordingProgress: LiveData<Long> = recordingTimeKeeper.recordingProgress
    val recordingStopEvent: LiveData<Boolean> = recordingTimeKeeper.recordingStopEvent

    // for Playing
    override val audioController: AudioController by lazy { AudioController(okHttpClient, f_2.m(this)) }

    /**
     * Releases the player when the view model is cleared, so playback does not outlive the screen.
     */
    public override fun onCleared() {
        super.onCleared()
        resetAudioController()
    }
}
