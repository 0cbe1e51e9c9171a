package common

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import app.util3.CommonUtils
import com.bratetra.alrovio.AppController

/**
 * Static access to the running Application (AppController sets its instance when it is
 * constructed) and to its context, for code that has no context of its own at hand.
 */
object AppContextHolder {
    @JvmStatic
    fun instance(): AppController = AppController.instance

    @JvmStatic
    fun getInstance(): AppController = AppController.instance

    @JvmStatic
    fun getApp(): AppController = AppController.instance

    @JvmStatic
    fun appContext(): Context = AppController.instance.applicationContext

    @JvmStatic
    fun getAppContext(): Context = appContext()

    /** Opens the link in whatever app handles it. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) = CommonUtils.openUrl(activity, url)

    /** Keeps the activity's screen awake while [on] (recording), or lets it sleep again. */
    @JvmStatic
    fun setKeepScreenOn(activity: Activity, on: Boolean) {
        if (on) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
