/*
 * Names the audio to delete by id, which is zero until set.
 */
package com.bratetra.alrovio.data.entity.param

@Deprecated("")
class DeleteAudioParam{
    var audio_id: Long = 0
}
