/*
 * Builds the request body for posting a question. create fills a QuestionForPost from the question
 * type, the text list and optional media file paths, then wraps it with the type string and the
 * diary flag. The question type decides two things: whether the id becomes languageId or
 * countryId, and whether the texts become keywords or a single content string. The audio, image
 * and video params inherited from AttachableEntity are left null by create.
 */
package com.bratetra.alrovio.data.entity

import question.QuestionType
import com.google.gson.annotations.SerializedName

class QuestionPostParamsEntity : AttachableEntity {

    @SerializedName("question")
    var question: QuestionForPost? = null
    var type: String? = null
    /**
     * True only when the type is DIARY; create sets it together with type.
     */
    var isDiary: Boolean = false

    override var audio: AudioParamEntity? = null
    override var image: ImageParamEntity? = null
    override var video: VideoParamEntity? = null

    /**
     * Question fields sent in the post. create sets at most one of languageId and countryId, and
     * at most one of the keywords and content.
     */
    class QuestionForPost {
        var questionKeywordsAttributes: List<KeywordEntity>? = null
        var content: String? = null
        var supplement: String? = null
        var languageId: Long? = null
        var countryId: Long? = null
        /**
         * create never sets prior, so it stays null unless assigned elsewhere.
         */
        var prior: Long? = null
        var imageFilePath: String? = null
        var audioFilePath: String? = null
        var videoFilePath: String? = null

        /**
         * The media file paths are left out of this text.
         */
        override fun toString(): String {
            return "QuestionForPost(questionKeywordsAttributes=$questionKeywordsAttributes, content=$content, supplement=$supplement, languageId=$languageId, countryId=$countryId, prior=$prior)"
        }
    }

    companion object {

        fun create(
                idForLanguageOrCountry: Long,
                texts: ArrayList<String>,
                supplement: String?,
                questionType: QuestionType,
                imageFilePath: String?,
                audioFilePath: String?,
                videoFilePath: String?
        ): QuestionPostParamsEntity {

            val params = QuestionPostParamsEntity()
            val question = QuestionForPost()

            // Example: COUNTRY with id 7 gives countryId 7 and languageId null, while any other
            // type, such as FREE, gives languageId 7 and countryId null.
            question.languageId = if (questionType == QuestionType.COUNTRY) null else idForLanguageOrCountry
            question.countryId = if (questionType == QuestionType.COUNTRY) idForLanguageOrCountry else null
            question.supplement = supplement

            question.imageFilePath = imageFilePath
            question.audioFilePath = audioFilePath
            question.videoFilePath = videoFilePath

            params.type = questionType.value
            params.isDiary = questionType == QuestionType.DIARY

            // Keyword types turn every non-empty text into a keyword; content types read only
            // texts[0] and throw IndexOutOfBoundsException when texts is empty. MY_PRONOUNCE sets neither
            // field.
            when (questionType) {
                QuestionType.WHAT_SAY -> question.questionKeywordsAttributes = createKeywords(texts)
                QuestionType.CHOICE -> question.content = texts[0]
                QuestionType.EXAMPLE -> question.questionKeywordsAttributes = createKeywords(texts)
                QuestionType.MEANING -> question.questionKeywordsAttributes = createKeywords(texts)
                QuestionType.DIFFERENCE -> question.questionKeywordsAttributes = createKeywords(texts)
                QuestionType.FREE -> question.content = texts[0]
                QuestionType.COUNTRY -> question.content = texts[0]
                QuestionType.MY_PRONOUNCE -> {
                }
                QuestionType.YOU_PRONOUNCE -> question.questionKeywordsAttributes = createKeywords(texts)
                QuestionType.DIARY -> question.content = texts[0]
                else -> throw IllegalStateException("Unknown question type: " + questionType)
            }

            // The question is attached only after the when block, so a throw there returns no
            // params at all.
            params.question = question

            return params
        }

        // Builds keyword entities from the non-empty texts only.
        private fun createKeywords(texts: List<String>): List<KeywordEntity> {
            val results = mutableListOf<KeywordEntity>()
            val filtered = texts.filter { it.isNotEmpty() }
            // Example: ["cat", "", "dog"] gives two keywords named cat and dog. A string of spaces
            // is kept because only zero-length strings are dropped, and a list of only empty
            // strings gives an empty list, not null.
            results.addAll(filtered.map { KeywordEntity().apply { name = it } })
            return results
        }
    }

}
