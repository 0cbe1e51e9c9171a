/*
 * Keeps a single AudioCacheEntity as a JSON string in one Kotpref preference; each write
 * re-encodes the whole entity.
 */
package com.bratetra.alrovio.data.preference

import kotlinx.serialization.json.Json
import com.chibatching.kotpref.KotprefModel

object AudioCachePref : KotprefModel() {
    private var audio: String by stringPref()

    private val json = Json {
        this.isLenient = true
        this.ignoreUnknownKeys = true
        this.encodeDefaults = true
    }

    fun getAudio(): AudioCacheEntity {
        // An empty stored string, as after reset, returns a default entity without decoding.
        return if (audio.isEmpty()) {
            AudioCacheEntity()
        } else {
            json.decodeFromString(AudioCacheEntity.serializer(), audio)
        }
    }

    fun isEmpty(): Boolean {
        // A stored entity with a null or empty url still counts as empty.
        return getAudio().url.isNullOrEmpty()
    }

    fun putAudio(cache: AudioCacheEntity) {
        audio = json.encodeToString(AudioCacheEntity.serializer(), cache)
    }

    fun reset() {
        audio = ""
    }
}
