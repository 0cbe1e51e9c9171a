package app.util3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import java.io.Closeable
import java.io.IOException

/**
 * Static helpers: unit conversions, colours, version names, component checks and a few intents.
 */
object CommonUtils {
    /** Input key of a worker's target id (the survey worker's "id" query value). */
    const val KEY_ID = "id"

    /** Input key of a worker's JSON payload (the sticker post worker's answer). */
    const val KEY_CONTENT = "answer"

    /** dp to pixels, truncated toward zero: 3 dp at density 2.625 gives 7. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun convertDpToPixels(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).toInt()

    /** The colour with its alpha replaced by the given fraction of full opacity. */
    @JvmStatic
    fun packArgb(alpha: Float, color: Int): Int = (Math.round(alpha * 255) shl 24) or (color and 0x00ffffff)

    /** A component method returned null where a value is required. */
    @JvmStatic
    fun <T> checkComponentNotNull(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

    @JvmStatic
    fun <T> checkNotNullFromComponent(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

    /** Opens the link in whatever app handles it. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * "1.2.3" becomes "010203", which is 10203; "" gives 0. A name with fewer than three parts or a
     * non-numeric part throws.
     */
    @JvmStatic
    fun versionNameToCode(versionName: String): Int {
        if (versionName.isEmpty()) {
            return 0
        }
        val parts = versionName.split(".")
        val major = String.format("%02d", Integer.parseInt(parts[0]))
        val minor = String.format("%02d", Integer.parseInt(parts[1]))
        return Integer.parseInt(major + minor + String.format("%02d", Integer.parseInt(parts[2])))
    }

    @JvmStatic
    fun concatStringIntString(num: Int, prefix: String, suffix: String): String = prefix + num + suffix

    /** Closes quietly; a failure is logged with the message. */
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: IOException) {
            Log.e("CommonUtils", message, e)
        }
    }
}
