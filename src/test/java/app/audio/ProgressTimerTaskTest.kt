/*
 * Feeds ProgressTimerTask an AudioPlayer whose MediaPlayer is overridden to report playedMs and
 * lengthMs. The task runs once per tick, and the state it posts is read after idling the main
 * looper.
 */
package app.audio

import android.media.MediaPlayer
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An answer's audio progress: percent played and the remaining "m:ss", posted only when the percent rises. */
@RunWith(RobolectricTestRunner::class)
class ProgressTimerTaskTest {
    /**
     * These fields are mutable so a test can move playback between ticks. The overridden
     * MediaPlayer reads them at each call.
     */
    private var playedMs = 15000
    private var lengthMs = 45000

    private val player by lazy { AudioPlayer("a.m4a").apply {
        mediaPlayer = object : MediaPlayer() {
            override fun getCurrentPosition() = playedMs
            override fun getDuration() = lengthMs
        }
    } }

    private fun tick(task: ProgressTimerTask): Any? {
        task.run()
        shadowOf(Looper.getMainLooper()).idle()
        return player.state.value
    }

    @Test
    fun postsPercentAndRemainingSeconds() {
        val task = ProgressTimerTask(player)
        // 15000 of 45000 ms rounds to 33%, and the 30000 ms left read as 0:30.
        assertEquals(PlayingState(33, "0:30"), tick(task))
        playedMs = 44000
        // 44000 of 45000 is 97.8%, rounded to 98, and the 1000 ms left read as 0:01.
        assertEquals(PlayingState(98, "0:01"), tick(task))
    }

    @Test
    fun remainingMinutesAreShown() {
        lengthMs = 90000
        // 15000 of 90000 rounds to 17%, and the 75000 ms left read as 1:15.
        assertEquals(PlayingState(17, "1:15"), tick(ProgressTimerTask(player)))
    }

    @Test
    fun samePercentOrUnknownDurationPostsNothing() {
        val task = ProgressTimerTask(player)
        val first = tick(task)
        // 15050 still rounds to 33%, so the same state object stays.
        playedMs = 15050
        assertSame(first, tick(task))
        // A zero duration also leaves the last state in place.
        lengthMs = 0
        assertSame(first, tick(task))
    }
}
