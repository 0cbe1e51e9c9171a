package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

class QuestionEditParamsEntity : AttachableEntity {

    class QuestionForPost {
        /**
         * id starts at 0L rather than null, unlike the other nullable fields in this class.
         */
        var id: Long? = 0L
        @b_2("content")
        var content: String? = null
        @b_2("supplement")
        var supplement: String? = null
        @b_2("question_keywords_attributes")
        var questionKeywordsAttributes: List<KeywordEntity>? = null

        @b_2("language_id")
        var languageId: Long? = null

        @b_2("prior")
        var prior: Long? = null

        @b_2("country_id")
        var countryId: Long? = null

        var imageFilePath = ""
        var deleteImageId = 0L

        var audioFilePath = ""
        var deleteAudioId = 0L

        var videoFilePath = ""
        var deleteVideoId = 0L
    }

    @b_2("question")
    var question: QuestionForPost? = null

    @b_2("image")
    override var image: ImageParamEntity? = null

    @b_2("audio")
    override var audio: AudioParamEntity? = null

    @b_2("video")
    override var video: VideoParamEntity? = null
}
