/*
 * Runs a countdown on the main thread and publishes the time left in milliseconds, plus a finished
 * flag, through two LiveData fields. The Ticker held in timer carries the state every method
 * shares: its job, the full duration, the remaining time and the end time. startCountdown creates
 * that ticker once, and resumeTimer launches the loop that ticks every 33 ms. pauseTimer saves the
 * time left, while resetTimer and cancelTimer stop the loop and restore the full duration.
 */
package app.audio

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CountdownTimer(val scope: CoroutineScope) {
    var timer: Ticker? = null
    val remainingTimeLiveData = MutableLiveData<Long>()
    val finishedLiveData = MutableLiveData<Boolean>()

    /**
     * The ticker is built only when none exists, so a later call with a different timeout is
     * ignored.
     */
    fun startCountdown(timeout: Long) {
        if (timer == null) {
            timer = Ticker(timeout, 33L, this, scope)
        }
    }

    /**
     * Always reports a finished countdown with 0 remaining, even when no ticker exists.
     */
    fun resetTimer() {
        val ticker = timer
        if (ticker != null) {
            (ticker.job as Job?)?.cancel()
            ticker.job = null
            ticker.remaining = ticker.duration
        }
        remainingTimeLiveData.setValue(0L)
        finishedLiveData.setValue(true)
    }

    fun cancelTimer() {
        val ticker = timer
        // This is true only when a ticker exists and its job field is null, as after pauseTimer,
        // resetTimer or an earlier cancel. A loop that ended on its own leaves its completed job
        // in the field, so the flag is false in that case.
        val isFinished = ticker != null && ticker.job == null
        if (ticker != null) {
            (ticker.job as Job?)?.cancel()
            ticker.job = null
            ticker.remaining = ticker.duration
        }
        remainingTimeLiveData.setValue(0L)
        finishedLiveData.setValue(isFinished)
    }

    fun pauseTimer() {
        val ticker = timer
        if (ticker != null && ticker.job != null) {
            // The time left is saved before cancelling. For example, an endTime of 10000 at a
            // clock of 7000 stores 3000, and resumeTimer then sets endTime to the current clock
            // plus 3000.
            ticker.remaining = ticker.endTime - SystemClock.elapsedRealtime()
            (ticker.job as Job?)?.cancel()
            ticker.job = null
        }
    }

    fun resumeTimer() {
        val ticker = timer
        if (ticker != null) {
            (ticker.job as Job?)?.cancel()
            // Dispatchers.Main is used because LiveData.setValue must be called on the main
            // thread. endTime is computed inside the coroutine, from remaining, each time the
            // timer is resumed.
            val job = (ticker.scope as CoroutineScope).launch(Dispatchers.Main) {
                ticker.endTime = SystemClock.elapsedRealtime() + ticker.remaining
                while (isActive) {
                    val remaining = ticker.endTime - SystemClock.elapsedRealtime()
                    // When the end is reached, 0 and finished are posted and the loop exits. The
                    // job field is left pointing at the completed job.
                    if (remaining <= 0L) {
                        remainingTimeLiveData.setValue(0L)
                        finishedLiveData.setValue(true)
                        break
                    }
                    remainingTimeLiveData.setValue(remaining)
                    delay(33L)
                }
            }
            ticker.job = job
            job.start()
        }
    }
}
