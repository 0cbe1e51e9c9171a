package app.audio

import android.os.Looper
import androidx.lifecycle.Observer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scopes.AppScope

/** Removing a practice player detaches its observer, releases it, and says whether one was there. */
@RunWith(RobolectricTestRunner::class)
class AudioPlaybackManagerTest {
    @Test
    fun removePlayerDetachesAndReleases() {
        val manager = AudioPlaybackManager(OkHttpClient(), AppScope())
        val seen = ArrayList<Any>()
        val observer = Observer<Any> { seen.add(it) }
        val player = AudioPlayer("https://example.invalid/a.m4a")
        player.state.observeForever(observer)
        manager.players[1] = player to observer
        assertFalse(manager.removePlayer(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(PlayerReleased, player.state.value)
        assertEquals(listOf<Any>(PlayerState.INIT), seen)
        assertTrue(manager.players.isEmpty())
        assertTrue(manager.removePlayer(1))
    }
}
