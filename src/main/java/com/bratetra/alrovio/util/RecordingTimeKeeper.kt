package com.bratetra.alrovio.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Keeps the time of a voice recording made in segments: it counts up while recording, holds while
 * paused, and ends the recording when the maximum duration is reached.
 *
 * recordingProgress carries the recorded milliseconds. recordingStopEvent carries true when the
 * user finished the recording and false when the timer ended it at the maximum duration.
 */
class RecordingTimeKeeper(private val scope: CoroutineScope) {
    companion object {
        private const val TICK_MILLIS = 100L
    }

    private val progress = MutableLiveData<Long>()
    private val stopEvent = MutableLiveData<Boolean>()
    val recordingProgress: LiveData<Long> = progress
    val recordingStopEvent: LiveData<Boolean> = stopEvent

    private var maxMillis = 0L
    private var elapsedMillis = 0L
    private var countJob: Job? = null

    /**
     * Starts a new recording of at most maxMillis: the count goes back to 0.
     */
    fun initCountUpTimer(maxMillis: Int) {
        countJob?.cancel()
        this.maxMillis = maxMillis.toLong()
        elapsedMillis = 0L
        progress.value = 0L
    }

    /**
     * Counts up from where the last segment stopped.
     */
    fun onRecordingStart() {
        countJob?.cancel()
        countJob = scope.launch {
            while (isActive && elapsedMillis < maxMillis) {
                delay(TICK_MILLIS)
                elapsedMillis = minOf(elapsedMillis + TICK_MILLIS, maxMillis)
                progress.value = elapsedMillis
            }
            if (isActive) {
                stopEvent.value = false
            }
        }
    }

    /**
     * Holds the count at the end of the current segment.
     */
    fun onRecordingPause() {
        countJob?.cancel()
    }

    /**
     * The user ends the recording.
     */
    fun onRecordingFinish() {
        countJob?.cancel()
        stopEvent.value = true
    }

    /**
     * The recording is thrown away: the count goes back to 0 and no stop is reported.
     */
    fun onRecordingCancel() {
        countJob?.cancel()
        elapsedMillis = 0L
        progress.value = 0L
    }
}
