/*
 * Holds a recording timer and an audio player, both bound to viewModelScope, and exposes the
 * timer's progress and stop events as LiveData for the screen to observe. It serves the player to
 * AudioPlayerHost callers.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.audio.AudioPlayerManager
import app.audio.AudioPlayerHost
import com.bratetra.alrovio.util.RecordingTimeKeeper

import okhttp3.OkHttpClient

class ProblemDetailUnansweredViewModel(val okHttpClient: OkHttpClient) : ViewModel(), AudioPlayerHost {
    // for Recording
    val recordingTimeKeeper: RecordingTimeKeeper by lazy { RecordingTimeKeeper(viewModelScope) }
    /**
     * Reading recordingTimeKeeper here runs its lazy initializer while the object is being
     * constructed, so the timer is never actually deferred.
     */
    val recordingProgress: LiveData<Long> = recordingTimeKeeper.recordingProgress
    val recordingStopEvent: LiveData<Boolean> = recordingTimeKeeper.recordingStopEvent

    // for Playing
    val audioController: AudioPlayerManager by lazy { AudioPlayerManager(okHttpClient, viewModelScope) }
    /**
     * The first call creates the manager with the injected OkHttpClient; later calls return the
     * same instance.
     */
    override fun getPlayerManager(): AudioPlayerManager = audioController

    public override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup. Because the override is public, code outside the class can
        // call it too.
        releaseAll()
    }
}
