/*
 * Wraps an AnswerCreateParams under the serialized key "answer" together with optional image,
 * audio and video entities, so the whole answer can be parcelled as one bundle.
 */
package com.bratetra.alrovio.data.entity.param

import android.os.Parcelable
import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.ImageEntity
import com.bratetra.alrovio.data.entity.VideoEntity
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Deprecated("old")
@Parcelize
data class AnswerParams(@SerializedName("answer")
                        var answer: AnswerCreateParams,
                        var image: ImageEntity? = null,
                        var audio: AudioEntity? = null,
                        var video: VideoEntity? = null): Parcelable
