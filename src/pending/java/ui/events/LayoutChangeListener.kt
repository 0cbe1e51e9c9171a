/*
 * A single layout-change listener with two roles, chosen by constructor. Type 0 holds a view and a
 * VisibilityHandler, and it calls the handler on every layout pass in which that view is visible.
 * Type 1 holds a splash state and a DelegatingHandler. Once the laid-out view is attached, it
 * unregisters itself, takes and clears the state's pending multiCallback, and posts it to run on
 * the host view's next animation frame.
 */
package ui.events

import android.view.View

/**
 * Private so that target and owner always pair with listenerType in the way the casts in
 * onLayoutChange expect.
 */
class LayoutChangeListener private constructor(
    val listenerType: Int,
    val target: Any,
    val owner: Any
) : View.OnLayoutChangeListener {

    constructor(
        state: splash.SplashScreenState,
        handler: app.instrumentation.DelegatingHandler
    ) : this(1, state, handler)

    /**
     * The element goes into target and the handler into owner, the reverse of the argument order.
     */
    constructor(
        handler: ui.events.VisibilityHandler,
        element: android.view.View
    ) : this(0, element, handler)

    override fun onLayoutChange(
        v: android.view.View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (listenerType) {
            0 -> {
                val element = target as android.view.View
                if (element.visibility == android.view.View.VISIBLE) {
                    val handler = owner as ui.events.VisibilityHandler
                    handler.onVisibleLayoutChange(element)
                }
            }
            else -> {
                // Any listenerType other than 0 takes this branch.
                val element = target as splash.SplashScreenState
                // While the view is unattached, the listener stays registered and checks again on
                // the next layout.
                if (v!!.isAttachedToWindow) {
                    v.removeOnLayoutChangeListener(this)
                    val handler = owner as app.instrumentation.DelegatingHandler
                    val multiCallback = element.multiCallback
                    if (multiCallback != null) {
                        // Clearing before posting means the callback is posted at most once, even
                        // if another layout pass follows.
                        element.multiCallback = null
                        val target = handler.target as viewhost.ViewHost
                        val view = target.view()
                        val action = app.dispatch.TaskRunnable(
                            handler,
                            multiCallback,
                            16
                        )
                        view.postOnAnimation(action)
                    }
                }
            }
        }
    }
}
