package app.funnel

import com.cookpad.puree.PureeLog as LogEntry

/**
 * The id fields default to null. Label has no default, so callers must pass it, even as null.
 */
data class PremiumFunnelLogs(
    @vh.b_2("step") val step: String,
    @vh.b_2("event") val event: String,
    @vh.b_2("id1") val id1: Long? = null,
    @vh.b_2("id2") val id2: Long? = null,
    @vh.b_2("id3") val id3: Long? = null,
    @vh.b_2("label") val label: String?
) : LogEntry {
    @vh.b_2("type")
    val type = "premium"
}
