package app.codec

import android.util.Log

/**
 * Writes one debug line to Logcat under [tag].
 */
object Logs {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
