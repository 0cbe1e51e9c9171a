/*
 * Gson-serialized Puree log for a premium funnel step, with optional numeric ids that stay null
 * unless given.
 */
package app.funnel

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class PremiumFunnelLogs(
    @SerializedName("step") val step: String,
    @SerializedName("event") val event: String,
    @SerializedName("id1") val id1: Long? = null,
    @SerializedName("id2") val id2: Long? = null,
    @SerializedName("id3") val id3: Long? = null,
    @SerializedName("label") val label: String?
) : PureeLog {
    /**
     * Being a body property, type is always "premium" and excluded from equals and copy.
     */
    @SerializedName("type")
    val type = "premium"
}
