package app.funnel

import app.util5.LogEntry

/**
 * The type is fixed as "registerNotification". It is declared in the body, so equals and copy
 * ignore it.
 */
data class PermissionRequestFunnelLogs(
	@vh.b_2("event") val event: String,
	@vh.b_2("step") val step: String,
	@vh.b_2("label") val label: String
) : LogEntry {
	/**
	 * Declared in the body, so it is left out of equals, hashCode, toString and copy.
	 */
	@vh.b_2("type")
	val type = "registerNotification"
}
