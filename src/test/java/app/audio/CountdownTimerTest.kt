/*
 * Drives CountdownTimer on an Unconfined scope and reads its finished and remaining LiveData after
 * cancel, after repeated starts and after reset.
 */
package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountdownTimerTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun cancelReportsFinishedOnlyForAStartedTimerThatIsNotRunning() {
        val timer = CountdownTimer(scope)
        // Cancelling before any start leaves finished false.
        timer.cancelTimer()
        assertEquals(false, timer.finishedLiveData.value)

        timer.startCountdown(5_000L)
        timer.cancelTimer()
        // After a start, cancel marks the timer finished and sets remaining to 0.
        assertEquals(true, timer.finishedLiveData.value)
        assertEquals(0L, timer.remainingTimeLiveData.value)
    }

    @Test
    fun onlyTheFirstStartSetsTheDurationAndResetRestoresIt() {
        val timer = CountdownTimer(scope)
        timer.startCountdown(5_000L)
        // The second start is ignored, so the duration stays 5000.
        timer.startCountdown(9_000L)
        // remaining is moved to 1200 so the reset has something to restore.
        timer.timer!!.remaining = 1_200L

        timer.resetTimer()

        // Reset restores the first duration, 5000, not 9000 or 1200, and reports finished.
        assertEquals(5_000L, timer.timer!!.remaining)
        assertEquals(true, timer.finishedLiveData.value)
    }
}
