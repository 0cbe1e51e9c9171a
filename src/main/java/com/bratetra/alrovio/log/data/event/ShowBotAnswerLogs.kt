/*
 * Builds a Puree log entry of type "show_bot_answer" holding the language, the path and a view
 * type, and sends it.
 */
package com.bratetra.alrovio.log.data.event

import com.cookpad.puree.Puree
import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName
import com.bratetra.alrovio.util.extension.test

data class ShowBotAnswerLogs(
        @SerializedName("params") val params: Params
): PureeLog {
    @SerializedName("type") val type: String = "show_bot_answer"
   companion object {
       fun showBotAnswer(lang: String, path: String, hasReferencingAnswer: Boolean) {
           // For example, true gives "referencing_answer" and false gives "url_only".
           val viewType = if (hasReferencingAnswer) "referencing_answer" else "url_only"
           Puree.send(ShowBotAnswerLogs(Params(lang, path, viewType)))
       }
   }

    data class Params(
        @SerializedName("lang") val lang: String,
        @SerializedName("path") val path: String,
        @SerializedName("view_type") val viewType: String? = null
    ) {
        /**
         * Filled once, when Params is constructed, from the imported test() helper.
         */
        @SerializedName("test") val test: String = test()
    }
}
