/*
 * Holds a question edit request: optional audio and image entities beside a nested QuestionForPost
 * with text, country and language ids, prior, supplement and a keyword list. Every field is
 * nullable and starts null.
 */
package com.bratetra.alrovio.data.entity.param

import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.ImageEntity
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.google.gson.annotations.SerializedName

@Deprecated("old")
class QuestionEditParams {
    var audio: AudioEntity? = null

    var image: ImageEntity? = null

    @SerializedName("question")
    var question: QuestionForPost? = null

    class QuestionForPost {
        var content: String? = null

        @SerializedName("country_id")
        var countryId: Long? = null

        @SerializedName("language_id")
        var languageId: Long? = null

        var prior: String? = null

        /**
         * Keywords are sent as a list under question_keywords_attributes.
         */
        @SerializedName("question_keywords_attributes")
        var questionKeywordsAttributes: List<KeywordEntity>? = null

        var supplement: String? = null
    }
}
