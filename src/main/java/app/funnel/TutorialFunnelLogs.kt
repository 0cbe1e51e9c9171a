/*
 * Gson-serialized Puree log for one tutorial funnel step.
 */
package app.funnel

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class TutorialFunnelLogs(
	@SerializedName("type") val type: String = "tutorial",
	@SerializedName("step") val step: String,
	@SerializedName("event") val event: String,
	@SerializedName("id1") val id1: Long
) : PureeLog {
	/**
	 * label is mutable so callers can set it after construction, as FunnelTracker does.
	 */
	@SerializedName("label")
	var label: String? = ""
}
