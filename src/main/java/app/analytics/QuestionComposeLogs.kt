/*
 * Describes a question compose event as a Puree log. Gson writes the fixed "question_compose" type
 * and a params object with a required event name and optional template and bottom tab names.
 * Callers can pass only event, leaving both names null.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class QuestionComposeLogs(
    @SerializedName("params")
    private val params: QuestionComposeParams
): PureeLog {

    @SerializedName("type")
    private val type: String = "question_compose"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionComposeLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "QuestionComposeLogs(params=$params)"
    }

    /**
     * Both names default to null. With Gson's default settings null fields are left out of the
     * JSON, so a log built from event alone carries just event.
     */
    class QuestionComposeParams(
        @SerializedName("event")
        private val event: String,
        @SerializedName("template_name")
        private val templateName: String? = null,
        @SerializedName("bottom_tab_name")
        private val bottomTabName: String? = null
    ) {
        @SerializedName("test")
        private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuestionComposeParams) return false

            if (event != other.event) return false
            if (templateName != other.templateName) return false
            if (bottomTabName != other.bottomTabName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + (templateName?.hashCode() ?: 0)
            // Each null name adds 0, so event "a" with no names gives (31 * 97) * 31 = 93217.
            result = 31 * result + (bottomTabName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Params(event=$event, templateName=$templateName, bottomTabName=$bottomTabName)"
        }
    }

}
