/*
 * Serializable record of a video or audio item by question, answer and media IDs, carried as
 * PremiumParams.metaData.
 */
package billing

import java.io.Serializable

data class PlayVideoOrAudioParams @JvmOverloads constructor(
    val isVideo: Boolean,
    val questionId: Long,
    val answerId: Long,
    val mediaId: Long
) : Serializable {

    override fun toString(): String =
        "PlayVideoOrAudio(isVideo=$isVideo, questionId=$questionId, answerId=$answerId, mediaId=$mediaId)"
}
