package com.bratetra.alrovio.data.datasource.factory

import app.binding.CacheDirectory
import com.bratetra.alrovio.data.entity.AudioEntity
import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Downloads an audio into the voice cache (CacheDirectory.voice), once per URL: a file already
 * there is used as it is.
 */
class AudioDataSourceFactoryImpl : AudioDataSourceFactory {

    override fun createAudioDataSource(audio: AudioEntity): AudioDataSource =
        RemoteAudioDataSource(audio, URL(audio.url))

    private class RemoteAudioDataSource(val audio: AudioEntity, val url: URL) : AudioDataSource {
        override fun get(): AudioEntity {
            val dir = CacheDirectory.voice
            dir.mkdirs()
            val file = File(dir, fileName(url))
            if (!file.exists()) {
                val part = File(dir, file.name + ".part")
                try {
                    url.openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                } catch (e: IOException) {
                    part.delete()
                    // The audio keeps its server url, so it can still be streamed.
                    return audio
                }
                part.renameTo(file)
            }
            return AudioEntity(audio.id, file.path, audio.url)
        }

        private fun fileName(url: URL): String {
            val last = url.path.substringAfterLast('/')
            val ext = last.substringAfterLast('.', "")
            return Integer.toHexString(url.toString().hashCode()) + if (ext.isEmpty()) "" else ".$ext"
        }
    }
}
