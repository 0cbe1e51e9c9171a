/*
 * Exercises AudioPlayerManager in three ways: how it names cached voice files, how it fails a play
 * for a missing local file and for a 404 download, and releaseAll through an AudioPlayerHost. A
 * play's outcome arrives later on the status LiveData as an index–state pair. So the play tests
 * loop, idling Robolectric's main looper, until a status or a stored player appears or five
 * seconds pass. players maps an index to a player and its observer. After a failure or releaseAll,
 * currentIndex is Int.MIN_VALUE and players is empty.
 */
package app.audio

import android.os.Looper
import androidx.lifecycle.Observer
import app.binding.CacheDirectory
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** How the answers' audio player manager names cached voice files, fails a play and stops all players. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerManagerTest {
    private val manager = AudioPlayerManager(OkHttpClient())

    @Test
    fun cacheFileKeepsAlphanumericsAndPathExtension() {
        // CacheDirectory.voice is shared global state, so it is set here to give the file a known
        // folder.
        CacheDirectory.voice = File("/tmp/voice")
        val file = AudioPlayerManager.cacheFileFor(manager, "https://example.invalid/a/b.mp3?x=1")
        // Only letters and digits of the path and query are kept ("/a/b.mp3?x=1" gives "abmp3x1"),
        // then the path's ".mp3" is added. The scheme and host do not appear.
        assertEquals(File("/tmp/voice", "abmp3x1.mp3"), file)
    }

    @Test
    fun failedPlayIsReportedUnderItsIndexAndStoresNoPlayer() {
        // A path that does not exist makes the play fail.
        manager.play(4, File("/nonexistent/none.m4a").path)
        val deadline = System.currentTimeMillis() + 5000
        // The loop stops on an ErrorState, a stored player or the deadline. Idling runs work
        // posted to the main thread.
        while (manager.status.value?.second !is ErrorState && manager.players.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val (index, state) = manager.status.value!!
        assertEquals(4, index)
        assertTrue(state is ErrorState)
        assertTrue(manager.players.isEmpty())
        assertEquals(Int.MIN_VALUE, manager.currentIndex)
    }

    @Test
    fun releaseAllReleasesEveryPlayerWithoutRelayingItsState() {
        // releaseAll is called on the host, which hands it this manager.
        val host = object : AudioPlayerHost {
            override fun getPlayerManager() = manager
        }
        val player = AudioPlayer("https://example.invalid/a.m4a")
        val observer = StateObserver(manager, 2)
        player.state.observeForever(observer)
        // A player is wired in by hand with a StateObserver for index 2, the same shape of entry a
        // play stores. The cast fits the map's value type.
        manager.players[2] = player to observer as Observer<Any>
        manager.currentIndex = 2
        host.releaseAll()
        shadowOf(Looper.getMainLooper()).idle()
        // The player ends in PlayerReleased, yet no status pair holds PlayerReleased, so the
        // release is not passed on to status.
        assertSame(PlayerReleased, player.state.value)
        assertNull(manager.status.value?.takeIf { it.second === PlayerReleased })
        assertTrue(manager.players.isEmpty())
        assertEquals(Int.MIN_VALUE, manager.currentIndex)
    }

    @Test
    fun anErrorStatusIsReportedAndNotCachedAsTheAudio() {
        // A fresh temporary directory, so a file left by an earlier run cannot make exists() true.
        CacheDirectory.voice = kotlin.io.path.createTempDirectory("voice").toFile()
        // The interceptor answers every request with a 404 and a short body, so no network is
        // reached.
        val notFound = AudioPlayerManager(OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(404).message("Not Found")
                .body("not found".toResponseBody()).build()
        }.build())
        val uri = "https://example.invalid/a/gone.m4a"
        notFound.play(3, uri)
        val deadline = System.currentTimeMillis() + 5000
        while (notFound.status.value == null && notFound.players.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(notFound.status.value?.second is ErrorState)
        // The 404 body must not be left on disk as the cached audio for this URI.
        assertFalse(AudioPlayerManager.cacheFileFor(notFound, uri).exists())
    }
}
