/*
 * Drives RecordingTimeKeeper on Robolectric's paused main looper, so each idle call moves the
 * count-up timer forward by an exact number of milliseconds. The tests read recordingProgress
 * after start, pause and resume. They read recordingStopEvent to tell a stop by the time limit
 * (false) from a stop by the user (true), and expect null while no stop has happened.
 */
package com.bratetra.alrovio.util

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A recording counts up while recording, holds while paused, and the time limit ends it. */
@RunWith(RobolectricTestRunner::class)
class RecordingTimeKeeperTest {
    /**
     * The keeper's coroutines run on Dispatchers.Main, which under Robolectric is the paused main
     * looper, so the timer advances only inside idle.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Cancelling the scope after each test stops any timer still running, so it can't tick into
     * the next test.
     */
    @After
    fun tearDown() = scope.cancel()

    /**
     * Runs every task that falls due within the given span of the looper's fake clock.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun theTimeLimitEndsTheRecordingAsNotTheUsers() {
        val keeper = RecordingTimeKeeper(scope)
        keeper.initCountUpTimer(300)
        keeper.onRecordingStart()
        // Idling 1000 ms against a 300 ms limit shows the progress stops at the limit instead of
        // reaching 1000.
        idle(1000)
        assertEquals(300L, keeper.recordingProgress.value)
        assertEquals(false, keeper.recordingStopEvent.value)
    }

    @Test
    fun pauseHoldsTheCountFinishIsTheUsersAndCancelResets() {
        val keeper = RecordingTimeKeeper(scope)
        keeper.initCountUpTimer(60_000)
        keeper.onRecordingStart()
        idle(200)
        keeper.onRecordingPause()
        idle(1000)
        // The 1000 ms spent paused adds nothing, so the count stays at the 200 ms run before the
        // pause, and 100 ms after resuming makes 300.
        assertEquals(200L, keeper.recordingProgress.value)
        keeper.onRecordingStart()
        idle(100)
        assertEquals(300L, keeper.recordingProgress.value)
        assertNull(keeper.recordingStopEvent.value)

        keeper.onRecordingFinish()
        assertEquals(true, keeper.recordingStopEvent.value)
        keeper.onRecordingCancel()
        assertEquals(0L, keeper.recordingProgress.value)
    }
}
