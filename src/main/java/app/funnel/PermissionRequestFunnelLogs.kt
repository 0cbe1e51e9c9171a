/*
 * Gson-serialized Puree log for one notification-permission funnel step, carrying event, step and
 * label.
 */
package app.funnel

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class PermissionRequestFunnelLogs(
	@SerializedName("event") val event: String,
	@SerializedName("step") val step: String,
	@SerializedName("label") val label: String
) : PureeLog {
	/**
	 * Declared in the body, type is serialized by Gson but left out of equals, hashCode and copy.
	 */
	@SerializedName("type")
	val type = "registerNotification"
}
