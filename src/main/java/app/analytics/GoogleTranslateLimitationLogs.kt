/*
 * Puree log carrying one required screen name under "params"; because type is a body property, it
 * is left out of equals, hashCode and toString.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class GoogleTranslateLimitationLogs(
    @SerializedName("params") var params: Params
) : PureeLog {
    @SerializedName("type") var type: String? = null

    data class Params(
        @SerializedName(value = "screen_name") var screenName: String
    ) {
        @SerializedName(value = "test")
        var test: String? = null
    }
}
