/*
 * Request body for editing a question, with the question fields under "question" and the image,
 * audio and video params, which override AttachableEntity members, under their own keys. Default
 * Gson leaves out fields that are null.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

class QuestionEditParamsEntity : AttachableEntity {

    class QuestionForPost {
        /**
         * Defaults to 0L rather than null, so Gson writes an id even when none is set.
         */
        var id: Long? = 0L
        @SerializedName("content")
        var content: String? = null
        @SerializedName("supplement")
        var supplement: String? = null
        @SerializedName("question_keywords_attributes")
        var questionKeywordsAttributes: List<KeywordEntity>? = null

        @SerializedName("language_id")
        var languageId: Long? = null

        @SerializedName("prior")
        var prior: Long? = null

        @SerializedName("country_id")
        var countryId: Long? = null

        /**
         * An empty path and a 0L delete id are the unset defaults for each of the three media
         * types.
         */
        var imageFilePath = ""
        var deleteImageId = 0L

        var audioFilePath = ""
        var deleteAudioId = 0L

        var videoFilePath = ""
        var deleteVideoId = 0L
    }

    @SerializedName("question")
    var question: QuestionForPost? = null

    @SerializedName("image")
    override var image: ImageParamEntity? = null

    @SerializedName("audio")
    override var audio: AudioParamEntity? = null

    @SerializedName("video")
    override var video: VideoParamEntity? = null
}
