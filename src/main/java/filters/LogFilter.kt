package filters

import android.os.Build
import com.cookpad.puree.PureeFilter
import com.google.gson.JsonObject

/**
 * The filters that AppController puts on the event and funnel outputs: each adds one common
 * field to every log before it is sent (kind 0 the send time in milliseconds, kind 1 the device's
 * OS version, kind 2 the platform).
 */
class LogFilter(private val kind: Int) : PureeFilter {
    override fun apply(jsonLog: JsonObject): JsonObject {
        when (kind) {
            0 -> jsonLog.addProperty("time", System.currentTimeMillis())
            1 -> jsonLog.addProperty("os_version", Build.VERSION.SDK_INT)
            else -> jsonLog.addProperty("platform", "android")
        }
        return jsonLog
    }
}
