/*
 * Holds the editable state of a question: its text, supplement, country, language, keywords and,
 * for each of image, audio and video, an id, a local file path and a URL. deleteAttachments clears
 * the local paths and copies the current ids into the matching delete fields.
 */
package com.bratetra.alrovio.ui.questionedit.domain.model

import com.bratetra.alrovio.data.entity.KeywordEntity

import java.io.File

class QuestionEditViewModel {

    companion object {
        const val NOT_DESTROY = 0L
        const val DESTROY = 1L
    }

    var content: String? = null
    var supplement: String? = null
    var imageId: Long = 0
    var audioId: Long = 0
    var videoId: Long = 0

    var deleteImageId: Long = 0
    var deleteAudioId: Long = 0
    var deleteVideoId: Long = 0

    var prior: String? = null
    var countryId: Long? = null
    var languageId: Long? = null
    var imageFilePath: String = ""
    var audioFilePath: String = ""
    var videoFilePath: String = ""
    var imageUrl: String? = ""
    var audioUrl: String? = ""
    var videoUrl: String? = ""
    var videoThambnailUrl: String? = ""

    var keywordList: List<KeywordEntity> = ArrayList()

    /**
     * Only the video file is removed from disk; the image and audio paths are just cleared. The
     * ids are left in place, so each delete id ends equal to its id, e.g. imageId 42 gives
     * deleteImageId 42.
     */
    fun deleteAttachments() {
        if (videoFilePath.isNotEmpty()) {
            File(videoFilePath).delete()
        }
        imageFilePath = ""
        audioFilePath = ""
        videoFilePath = ""
        deleteImageId = imageId
        deleteAudioId = audioId
        deleteVideoId = videoId
    }
}
