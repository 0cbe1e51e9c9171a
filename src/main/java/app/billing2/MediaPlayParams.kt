/*
 * Serializable set of question, answer and media ids plus a video flag; toString labels it
 * PlayVideoOrAudio.
 */
package app.billing2

import java.io.Serializable

data class MediaPlayParams(
    val isVideo: Boolean,
    val questionId: Long,
    val answerId: Long,
    val mediaId: Long
) : Serializable {
    override fun toString(): String =
        "PlayVideoOrAudio(isVideo=$isVideo, questionId=$questionId, answerId=$answerId, mediaId=$mediaId)"
}
