/*
 * Holds one countdown per question item. startTimer creates a DeadlineTimer once. Pause and resume
 * cancel and relaunch its job, while reset and stop cancel it and restore remainingMillis to the
 * full duration.
 */
package app.audio

import android.os.SystemClock
import androidx.lifecycle.j0_2
import androidx.lifecycle.k0_2
import timer.DeadlineTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class QuestionItemState(val scope: CoroutineScope) {
    val remainingTime = k0_2<Long>()
    private var timer: DeadlineTimer? = null
    val timerFinished = j0_2<Boolean>(1)

    fun startTimer(timeInMillis: Long) {
        if (timer == null) {
            // A second call is ignored, even with a different duration.
            timer = DeadlineTimer(timeInMillis, 33L, this, scope)
        }
    }

    fun resetTimer() {
        timer?.let { timer ->
            timer.job?.cancel()
            timer.job = null
            timer.remainingMillis = timer.durationMillis
        }
        remainingTime.i(0L)
        timerFinished.i(true)
    }

    fun stopTimer() {
        val timer = timer
        // True when the timer exists but is not running
        val isFirstReach = timer != null && timer.job == null
        if (timer != null) {
            timer.job?.cancel()
            timer.job = null
            timer.remainingMillis = timer.durationMillis
        }
        remainingTime.i(0L)
        // The flag is computed before cancelling. It is true when the timer was stopped while
        // paused or never resumed, and false while running or with no timer. resetTimer passes
        // true unconditionally.
        timerFinished.i(isFirstReach)
    }

    fun pauseTimer() {
        timer?.let { timer ->
            // Keep what is left so that resuming continues from here
            if (timer.job != null) timer.remainingMillis = timer.endTimeMillis - SystemClock.elapsedRealtime()
            timer.job?.cancel()
            timer.job = null
        }
    }

    fun resumeTimer() {
        timer?.let { timer ->
            timer.job?.cancel()
            val job = timer.scope.launch(Dispatchers.Main) {
                timer.countDown()
            }
            timer.job = job
            job.start()
        }
    }
}
