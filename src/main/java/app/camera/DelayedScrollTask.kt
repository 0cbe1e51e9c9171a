package app.camera

import android.app.NotificationManager
import app.media2.DispatchHolder

/**
 * A runnable whose kind selects what it does with target. Kind 2 runs on the worker's thread once
 * the work is done (DispatchHolder.startWorker): it takes down the ongoing progress notification
 * that DispatchHolder.showNotification put up under id 2131231651.
 */
class DelayedScrollTask(private val target: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val manager = (target as DispatchHolder).target as NotificationManager?
                manager?.cancel(2131231651)
            }
        }
    }
}
