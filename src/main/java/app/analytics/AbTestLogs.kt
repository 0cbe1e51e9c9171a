package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

/**
 * An impression ("imp") or click ("click") of something that an A/B test shows, with the test's
 * name; the feed sends one for its A/B rows and for the landing page opened from its balloon.
 */
data class AbTestLogs(
    @SerializedName("params") private val params: Params,
) : PureeLog {
    @SerializedName("type")
    private val type: String = "ab_test"

    data class Params(
        @SerializedName("event") private val event: String,
        @SerializedName("ab") private val ab: String,
        @SerializedName("label") private val label: String?,
    ) {
        @SerializedName("test")
        private val testGroup: String? = null
    }
}
