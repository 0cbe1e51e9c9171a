/*
 * Checks that release on an AudioPlayer moves its state from INIT to PlayerReleased, resets
 * position to -1 and drops its MediaPlayer.
 */
package app.audio

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Releasing an answer's audio player frees it, forgets the resume point and tells its observers. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    @Test
    fun releaseResetsAndPostsReleased() {
        val player = AudioPlayer("https://example.invalid/a.m4a")
        assertSame(PlayerState.INIT, player.state.value)
        // A resume point is set first so its reset to -1 is visible.
        player.position = 1500
        player.release()
        // The released state is posted to the main looper, which must be idled before state.value
        // shows it.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(PlayerReleased, player.state.value)
        assertEquals(-1, player.position)
        assertNull(player.mediaPlayer)
    }
}
