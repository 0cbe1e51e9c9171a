/*
 * Puree log for tutorial events, where Gson writes a fixed type and params in which only event is
 * required and the rest have defaults.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class TutorialLogs(
    @SerializedName("params") private val params: Params,
) : PureeLog {
    @SerializedName("type")
    private val type: String = "tutorial"

    /**
     * ixbeVoId and botIxbeVoId go out as study_language_id and bot_study_language_id, and the bot
     * ids default to 0 rather than null, so Params(event = "x") still carries both bot ids as 0.
     */
    data class Params(
        @SerializedName("event") private val event: String,
        @SerializedName("content") private val content: String? = null,
        @SerializedName("native_language_id") private val nativeLanguageId: Int? = null,
        @SerializedName("study_language_id") private val ixbeVoId: Int? = null,
        @SerializedName("bot_native_language_id") private val botNativeLanguageId: Int = 0,
        @SerializedName("bot_study_language_id") private val botIxbeVoId: Int = 0,
        @SerializedName("answer_is_correct") private val isAnswerCorrect: Boolean? = null,
        @SerializedName("bot_question") private val botQuestion: String? = null,
        @SerializedName("answer_tutorial_highlight_form") private val answerTutorialHighlightForm: Boolean? = null,
    ) {
        @SerializedName("test")
        private val testGroup: String? = null
    }
}
