package app.event

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

/**
 * The sign-up language step's log: how the native language was set ("auto_detect" when the step
 * opens, "selected" when the user goes on), with the app's and the network's locale and the
 * language's name.
 */
data class LanguageSettingEvent(
    @SerializedName("params") private val payload: Payload
) : PureeLog {
    @SerializedName("type")
    private val type = "language_setting"

    data class Payload(
        @SerializedName("event") private val event: String,
        @SerializedName("locale_app") private val localeApp: String?,
        @SerializedName("locale_client") private val localeClient: String?,
        @SerializedName("language") private val language: String?
    )
}
