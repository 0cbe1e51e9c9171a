/*
 * One layout-change listener serves two roles, chosen by which constructor runs and recorded in
 * kind. Built from a ViewLayoutHandler and a view (kind 0), it forwards each layout to the handler
 * while that view is visible. Built from a SplashController and a provider (kind 1), it waits
 * until the changed view is attached to a window and then removes itself. If the controller still
 * holds an exit listener, it clears it and posts a DispatchRunnable on the splash view's next
 * animation frame.
 */
package splashscreen

import android.view.View
import app.session.AcknowledgeCallback
import app.dispatch3.DispatchRunnable
import splashcontrol.SplashController
import splashimpl.SplashViewImpl
import splashview.SplashViewProvider

class SplashLayoutListener : View.OnLayoutChangeListener {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any
    @JvmField
    val handler: Any

    constructor(controller: SplashController, provider: SplashViewProvider) {
        kind = 1
        target = controller
        handler = provider
    }

    constructor(handler: ViewLayoutHandler, view: View) {
        kind = 0
        this.handler = handler
        target = view
    }

    override fun onLayoutChange(v: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int) {
        when (kind) {
            0 -> {
                val view = target as View
                if (view.visibility == View.VISIBLE) {
                    (handler as ViewLayoutHandler).onVisibleLayout(view)
                }
            }
            else -> {
                val controller = target as SplashController
                // The listener detaches on the first layout seen while attached, so this branch
                // posts at most once per listener instance.
                if (v!!.isAttachedToWindow) {
                    v.removeOnLayoutChangeListener(this)
                    val provider = handler as SplashViewProvider
                    val listener = controller.exitListener as AcknowledgeCallback?
                    if (listener != null) {
                        controller.exitListener = null
                        (provider.impl as SplashViewImpl).splashView()
                            .postOnAnimation(DispatchRunnable(provider, listener, 29))
                    }
                }
            }
        }
    }
}
