/*
 * Puree log record that Gson serializes with a fixed "post_question" type; its params describe the
 * posted question's type, edit state, media, language and country flags, membership and coins
 * used.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

data class PostQuestionLogs(
    @SerializedName("params") val params: Params
) : PureeLog {

    @SerializedName("type")
    private val type: String = "post_question"

    data class Params(
        @SerializedName("type") val type: String = "",
        @SerializedName("is_edit") val isEdit: Boolean = false,
        @SerializedName("with_audio") val withAudio: Boolean? = false,
        @SerializedName("with_video") val withVideo: Boolean? = false,
        @SerializedName("with_image") val withImage: Boolean? = false,
        @SerializedName("native") val native: Boolean? = false,
        @SerializedName("prior") val prior: Boolean? = false,
        @SerializedName("language_id") val languageId: Long? = null,
        @SerializedName("add_new_language") val addNewLanguage: Boolean? = null,
        @SerializedName("add_new_country") val addNewCountry: Boolean? = null,
        @SerializedName("membership") val membership: String = "",
        @SerializedName("used_coin") val usedCoin: Int = 0,
    ) {

        @SerializedName("test")
        private val test: String? = null
    }
}
