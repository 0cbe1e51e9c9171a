/*
 * Reports whether the activity's content is shown. The callback receives the current state once at
 * construction. Then a GlobalLayoutWatcher built with this observer is registered on the content
 * view's tree observer, and it is removed again in onDestroy.
 */
package app.audio

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import android.app.Activity
import util.AppContextHolder

/**
 * レイアウト変化を監視し、表示状態をコールバックへ通知.
 */
class GlobalLayoutObserver(val activity: Activity, val callback: (Boolean) -> Unit) : DefaultLifecycleObserver {

    val layoutListener = GlobalLayoutWatcher(this)

    init {
        activity.let {
            val isContentShown = AppContextHolder.isContentShown(it)
            if (isContentShown) {
                callback.invoke(true)
            } else if (!isContentShown) {
                callback.invoke(false)
            }
            AppContextHolder.contentView(it).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * グローバルレイアウトリスナーを解除.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        activity.let {
            // Removal uses the same listener instance that init added.
            AppContextHolder.contentView(it).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }
}
