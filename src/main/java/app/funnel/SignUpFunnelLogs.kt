/*
 * Gson-serialized Puree log for a sign-up funnel step with three string ids.
 */
package app.funnel

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class SignUpFunnelLogs(
	@SerializedName("step") val step: String,
	@SerializedName("event") val event: String,
	@SerializedName("id1") val id1: String,
	@SerializedName("id2") val id2: String,
	@SerializedName("id3") val id3: String
) : PureeLog {
	/**
	 * Both body properties are fixed values, serialized but not part of equals or copy.
	 */
	@SerializedName("type")
	val type = "sign_up"

	@SerializedName("label")
	val label = ""
}
