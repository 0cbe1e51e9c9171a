package app.util5

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import app.dialog.Callback2
import app.dialog.DiscardConfirmDialogFragment
import com.cookpad.puree.PureeLog
import tracking.Analytics

/**
 * Static helpers of the screens: sending analytics logs, keeping the screen on while recording or
 * playing, opening links in a custom tab, the activity's content view, and the discard confirmation.
 */
object AppUtils {

    /** Sends the analytics log through the app's log pipeline. */
    @JvmStatic
    fun postEvent(log: PureeLog) {
        Analytics.log(log)
    }

    @JvmStatic
    fun setKeepScreenOn(activity: Activity, keepOn: Boolean) {
        if (keepOn) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** Opens the link in a custom tab of the user's browser. */
    @JvmStatic
    fun openCustomTabUrl(activity: Activity, url: String) {
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }

    /** Opens the link in a custom tab set up by the caller (toolbar colour, title). */
    @JvmStatic
    fun launchCustomTab(customTabsIntent: CustomTabsIntent, activity: Activity, uri: Uri) {
        customTabsIntent.launchUrl(activity, uri)
    }

    @JvmStatic
    fun getContentView(activity: Activity): View = activity.findViewById(android.R.id.content)

    /**
     * Asks before leaving an unsaved screen: discard runs [onConfirm], cancel keeps the screen.
     */
    @JvmStatic
    fun showExitConfirmation(activity: FragmentActivity, onConfirm: () -> Any?) {
        val dialogFragment = DiscardConfirmDialogFragment()
        dialogFragment.callback = Callback2 { onConfirm() }
        dialogFragment.show(activity.supportFragmentManager, "BackConfirmationDialog")
    }
}
