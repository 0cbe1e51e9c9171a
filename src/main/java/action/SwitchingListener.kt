package action

import android.app.Activity
import app.util3.CommonUtils

/**
 * The listener of the language selector's rows (LanguageSelectorItem): it holds the selector screen
 * as [target], whose row click typeoption.ClickDispatcher kind 18 handles.
 */
class SwitchingListener(val target: Any, val kind: Int) {

    companion object {
        /** Opens a deep link (such as the Play subscriptions screen) in the app that handles it. */
        @JvmStatic
        fun openDeepLink(activity: Activity, url: String) = CommonUtils.openUrl(activity, url)
    }
}
