/*
 * Reports keyboard visibility to callback: init sends the current state once, then registers a
 * global layout listener on the activity's content view, which onDestroy removes.
 */
package app.audio

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.compose.node.LambdaDispatcher
import app.messaging.ActivityWithToolbar
import app.util5.AppUtils

class KeyboardVisibilityObserver(val activity: ActivityWithToolbar, val callback: LambdaDispatcher) : DefaultLifecycleObserver {

    /**
     * Declared before init so it is already built when init registers it; onDestroy must remove this same
     * instance.
     */
    val layoutListener = ProfileFragment(this)

    init {
        val keyboardVisible = AppUtils.isKeyboardVisible(activity)
        when {
            keyboardVisible -> this.callback(true)
            !keyboardVisible -> this.callback(false)
        }
        // Registered during construction, so the observer must reach onDestroy or the listener
        // stays attached to the content view.
        AppUtils.getContentView(activity).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AppUtils.getContentView(activity).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
