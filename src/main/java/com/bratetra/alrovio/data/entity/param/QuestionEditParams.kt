package com.bratetra.alrovio.data.entity.param

import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.ImageEntity
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.google.gson.annotations.SerializedName as b_2

@Deprecated("old")
class QuestionEditParams {
    var audio: AudioEntity? = null

    var image: ImageEntity? = null

    /**
     * Question fields are nested under "question"; audio and image sit beside it.
     */
    @b_2("question")
    var question: QuestionForPost? = null

    class QuestionForPost {
        var content: String? = null

        @b_2("country_id")
        var countryId: Long? = null

        @b_2("language_id")
        var languageId: Long? = null

        var prior: String? = null

        /**
         * Keywords are sent as question_keywords_attributes.
         */
        @b_2("question_keywords_attributes")
        var questionKeywordsAttributes: List<KeywordEntity>? = null

        var supplement: String? = null
    }
}
