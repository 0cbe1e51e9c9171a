/*
 * Wraps a single non-null AudioEntity under the audio field.
 */
package com.bratetra.alrovio.data.entity

data class AudioResponseEntity(
    var audio: AudioEntity
)
