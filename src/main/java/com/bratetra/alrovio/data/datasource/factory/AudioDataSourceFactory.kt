package com.bratetra.alrovio.data.datasource.factory

import com.bratetra.alrovio.data.entity.AudioEntity
import java.net.MalformedURLException

/** Makes the source that gives an audio whose url is on the server as a file on the device. */
interface AudioDataSourceFactory {
    @Throws(MalformedURLException::class)
    fun createAudioDataSource(audio: AudioEntity): AudioDataSource
}

interface AudioDataSource {
    /** The audio with url set to the local file; blocks while the file is downloaded. */
    fun get(): AudioEntity
}
