package app.funnel

import com.cookpad.puree.PureeLog as LogEntry

/**
 * The type defaults to "tutorial". The label is set after construction.
 */
data class TutorialFunnelLogs(
	@vh.b_2("type") val type: String = "tutorial",
	@vh.b_2("step") val step: String,
	@vh.b_2("event") val event: String,
	@vh.b_2("id1") val id1: Long
) : LogEntry {
	/**
	 * A body property, so equals and copy ignore it.
	 */
	@vh.b_2("label")
	var label: String? = ""
}
