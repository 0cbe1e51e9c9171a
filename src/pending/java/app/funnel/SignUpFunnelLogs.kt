package app.funnel

import com.cookpad.puree.PureeLog as LogEntry

/**
 * The type is fixed as "sign_up". The label is always an empty string.
 */
data class SignUpFunnelLogs(
	@vh.b_2("step") val step: String,
	@vh.b_2("event") val event: String,
	@vh.b_2("id1") val id1: String,
	@vh.b_2("id2") val id2: String,
	@vh.b_2("id3") val id3: String
) : LogEntry {
	@vh.b_2("type")
	val type = "sign_up"

	@vh.b_2("label")
	val label = ""
}
