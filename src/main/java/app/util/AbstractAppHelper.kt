package app.util

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.telephony.TelephonyManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.BundleCompat
import com.google.gson.Gson
import java.io.Serializable

/**
 * Static helpers that the screens share: toasts, typed reads of fragment arguments, the soft
 * keyboard and system services.
 */
object AbstractAppHelper {

    /** Shows the string resource as a short toast. */
    @JvmStatic
    fun showToastResId(resId: Int, context: Context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(resId: Int, context: Context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /** The argument under key when it is of type clazz, else null. */
    @JvmStatic
    fun <T : Serializable> getSerializableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getSerializable(key, clazz)
        }
        @Suppress("DEPRECATION")
        val value = bundle.getSerializable(key)
        return if (clazz.isInstance(value)) clazz.cast(value) else null
    }

    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    /** Focuses the view and opens the keyboard on it. */
    @JvmStatic
    fun showSoftKeyboard(context: Context, view: View) {
        view.requestFocus()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftKeyboard(context: Context, windowToken: IBinder?) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(windowToken, 0)
    }

    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** ISO country code of the mobile network, "" where there is none. */
    @JvmStatic
    fun getNetworkCountryIso(context: Context): String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return manager?.networkCountryIso ?: ""
    }

    /** The Gson that the preferences use to store their objects as JSON text. */
    @JvmField
    val gson = Gson()

    /** A second Gson for the preferences that keep their objects apart from [gson]'s. */
    @JvmField
    val gson2 = Gson()

    fun getGson(): Gson = gson

    fun getGson2(): Gson = gson2
}
