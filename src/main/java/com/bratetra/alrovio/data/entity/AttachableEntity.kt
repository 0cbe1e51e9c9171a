/*
 * Lets code read and replace optional image, audio and video attachments on any implementing
 * entity.
 */
package com.bratetra.alrovio.data.entity

interface AttachableEntity {
    var image: ImageParamEntity?
    var audio: AudioParamEntity?
    var video: VideoParamEntity?
}
