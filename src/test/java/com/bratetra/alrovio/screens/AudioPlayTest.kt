package com.bratetra.alrovio.screens

import app.audio.AudioPlayerManager
import localserver.Media
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.nio.ByteBuffer

/** An answer's recording on the server plays through the app's player, as long as its MP4 header says. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AudioPlayTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun recordingFromTheServerPlays() {
        // An MP4 movie header: time scale 1000, duration 2500.
        val mp4 = ByteBuffer.allocate(32).putInt(32).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0)
            .putInt(1000).putInt(2500).array()
        val audio = Media(s.server.store.newId(), s.me.id, "audio", mp4, "audio/mp4").also { s.server.store.media[it.id] = it }
        val manager = AudioPlayerManager(OkHttpClient())
        manager.play(1, s.server.store.mediaUrl(audio.id)!!)
        s.until("playing") { manager.players[1]?.first?.mediaPlayer?.isPlaying == true }
        assertEquals(2500, manager.players[1]!!.first.mediaPlayer!!.duration)
    }
}
