package app.profile

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

/**
 * Stops the loads that [scope] still runs for a row once the row's view leaves the window, so that
 * none of them writes into a view that is gone; the scope itself stays usable for the next bind.
 */
class DetachCancelListener(private val scope: CoroutineScope) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        scope.coroutineContext.cancelChildren()
    }
}
