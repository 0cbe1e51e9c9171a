package com.bratetra.alrovio.data.preference

import a.a_2
import com.chibatching.kotpref.KotprefModel as d_2

object AudioCachePref : d_2() {
    private var audio: String by stringPref()

    private val json = a_2.b {
        this.b = true
        this.a = true
        this.c = true
    }

    fun getAudio(): AudioCacheEntity {
        // An empty stored string means nothing saved, so an empty entity is returned.
        return if (audio.isEmpty()) {
            AudioCacheEntity()
        } else {
            json.a(AudioCacheEntity.serializer(), audio)
        }
    }

    fun isEmpty(): Boolean {
        // Emptiness is judged by the URL alone; id and isDeleted are ignored.
        return getAudio().url.isNullOrEmpty()
    }

    fun putAudio(cache: AudioCacheEntity) {
        audio = json.b(AudioCacheEntity.serializer(), cache)
    }

    fun reset() {
        // Stores an empty string, which getAudio treats as nothing saved.
        audio = ""
    }
}
