package com.bratetra.alrovio

import android.app.Application
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The host's part, as the system does at a process start: Robolectric 4.18 installs no content provider of the
 * manifest, so the one the start needs, androidx.startup's InitializationProvider (ProcessLifecycleOwner and
 * WorkManager, from its meta-data), is created here after the Application. The phone's media decoder comes too.
 */
fun installProviders(app: Application) {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    installDecoder()
}

/**
 * A phone's media decoder for Robolectric's MediaPlayer, which knows no media by itself: a data source that names a
 * file with content, or a network address, gets its media info (the duration from an MP4 header where there is one,
 * else 3 s); a missing or empty file fails as a decoder fails on it.
 */
fun installDecoder() {
    val field = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
    ShadowMediaPlayer.setMediaInfoProvider { source ->
        val name = field.get(source) as String
        val file = File(name.removePrefix("file://"))
        when {
            file.isFile && file.length() > 0 -> ShadowMediaPlayer.MediaInfo(mp4Duration(file) ?: 3000, 0)
            Regex("^(https?|content)://").containsMatchIn(name) -> ShadowMediaPlayer.MediaInfo(3000, 0)
            else -> null
        }
    }
}

/** The duration in milliseconds from an MP4 file's movie header (mvhd), or null. */
private fun mp4Duration(file: File): Int? {
    val bytes = file.inputStream().use { it.readNBytes(1 shl 20) }
    val at = String(bytes, Charsets.ISO_8859_1).indexOf("mvhd").takeIf { it >= 0 } ?: return null
    fun number(from: Int, size: Int): Long = (0 until size).fold(0L) { n, i -> (n shl 8) or (bytes.getOrElse(from + i) { 0 }.toLong() and 0xff) }
    val wide = bytes.getOrElse(at + 4) { 0 }.toInt() == 1
    val scale = number(at + if (wide) 24 else 16, 4)
    val duration = number(at + if (wide) 28 else 20, if (wide) 8 else 4)
    return if (scale > 0) (duration * 1000 / scale).toInt() else null
}
