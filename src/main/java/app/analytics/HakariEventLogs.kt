/*
 * Puree log with the fixed type "hakari", carrying a keyword plus optional metadata under
 * "params".
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class HakariEventLogs(
    @SerializedName("params") val params: Params
) : PureeLog {
    /**
     * Body property, so equality depends only on params.
     */
    @SerializedName("type") val type = "hakari"

    data class Params(
        @SerializedName("keyword") val keyword: String,
        @SerializedName("meta_data")val metaData: String?
    ) {
        @SerializedName("test")
        val test: String? = null
    }
}
