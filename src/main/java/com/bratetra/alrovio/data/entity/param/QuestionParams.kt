/*
 * Builds the request body for posting a question. The create method fills a nested QuestionForPost
 * with a language or country id, the supplement and the priority. It attaches image, audio and
 * video entities only for ids that are given. It then places the texts either as keyword entities
 * or as single content, depending on the question type. The toString methods render both levels of
 * the object as readable text.
 */
package com.bratetra.alrovio.data.entity.param

import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.ImageEntity
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.VideoEntity
import question.QuestionType
import com.google.gson.annotations.SerializedName

@Deprecated("")
class QuestionParams {
    var type: String? = null // question type.
    @SerializedName("question") var question: QuestionForPost? = null
    var image: ImageEntity? = null
    var audio: AudioEntity? = null
    var video: VideoEntity? = null

    class QuestionForPost {
        var questionKeywordsAttributes: MutableList<KeywordEntity>? = null
        var content: String? = null
        var supplement: String? = null
        var languageId: Long? = null
        var countryId: Long? = null
        var prior: String? = null

        override fun toString(): String {
            return "QuestionForPost{" +
                    "questionKeywordsAttributes=" + questionKeywordsAttributes +
                    ", content='" + content + '\'' +
                    ", supplement='" + supplement + '\'' +
                    ", languageId=" + languageId +
                    ", countryId=" + countryId +
                    ", prior='" + prior + '\'' +
                    '}'
        }
    }

    override fun toString(): String {
        return "QuestionParams{" +
                "type='" + type + '\'' +
                ", question=" + question +
                ", image=" + image +
                ", audio=" + audio +
                ", video=" + video +
                '}'
    }

    companion object {

        /**
         * Types whose branch reads texts[0] need texts to hold at least one element.
         * idForLanguageOrCountry goes to exactly one of countryId or languageId, and the other is
         * set to null.
         */
        fun create(questionType: QuestionType,
                   idForLanguageOrCountry: Long,
                   texts: List<String>,
                   imageId: Long?,
                   audioId: Long?,
                   videoId: Long?,
                   supplement: String?,
                   prior: Long): QuestionParams {
            val questionParams = QuestionParams()
            questionParams.question = QuestionForPost()

            // Each media entity is attached only when its id is non-null, so absent media stay
            // null in the body.
            if (imageId != null) {
                questionParams.image = ImageEntity(imageId)
            }

            if (audioId != null) {
                questionParams.audio = AudioEntity(audioId)
            }

            if (videoId != null) {
                questionParams.video = VideoEntity(videoId, "")
            }

            if (questionType == QuestionType.COUNTRY) {
                questionParams!!.question!!.languageId = null
                questionParams.question!!.countryId = idForLanguageOrCountry
            } else {
                questionParams!!.question!!.languageId = idForLanguageOrCountry
                questionParams.question!!.countryId = null
            }
            questionParams.question!!.supplement = supplement
            // prior is sent as its decimal string, so 5 becomes "5".
            questionParams.question!!.prior = prior.toString()

            // type carries questionType.value, which is separate from the ordinal used below to
            // choose where the texts go.
            questionParams.type = questionType.value

            // Some types send the texts as keywords, others send the first text as content
            when (questionType.ordinal) {
                // Branches key on QuestionType.ordinal rather than on named constants, so
                // reordering the enum moves types between branches; any ordinal above 8 reaches
                // the else branch and throws.
                0 -> {
                    putTextsToKeywordsAttributes(questionParams.question!!, texts)
                }
                1 -> {
                    // Only the first text is used; an empty list makes texts[0] throw
                    // IndexOutOfBoundsException.
                    questionParams.question!!.content = texts[0]
                }
                2 -> {
                    putTextsToKeywordsAttributes(questionParams.question!!, texts)
                }
                3 -> {
                    putTextsToKeywordsAttributes(questionParams.question!!, texts)
                }
                4 -> {
                    putTextsToKeywordsAttributes(questionParams.question!!, texts)
                }
                5 -> {
                    questionParams.question!!.content = texts[0]
                }
                6 -> {
                    questionParams.question!!.content = texts[0]
                }
                // This type sets neither content nor keywords.
                7 -> {
                }
                8 -> {
                    putTextsToKeywordsAttributes(questionParams.question!!, texts)
                }
                else -> throw IllegalStateException("Unknown question type: $questionType")
            }

            return questionParams
        }

        private fun putTextsToKeywordsAttributes(questionForPost: QuestionForPost, texts: List<String>) {
            // Installs a fresh list each call, replacing any earlier one, and skips empty strings:
            // texts ["a", "", "b"] yield two keywords, and all-empty input sends an empty list
            // rather than null.
            questionForPost.questionKeywordsAttributes = ArrayList<KeywordEntity>()
            for (text in texts) {
                if (text.isEmpty()) continue
                val k = KeywordEntity()
                k.name = text
                questionForPost.questionKeywordsAttributes!!.add(k)
            }
        }
    }
}
