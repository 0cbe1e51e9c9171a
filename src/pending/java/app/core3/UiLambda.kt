/*
 * Puts three view actions in one function class, chosen by id: moving focus in a direction,
 * running a function on the view's handler thread, and building a PlatformTextInput for a
 * coroutine scope.
 */
package app.core3

import android.os.Looper
import dispatch.IndexedRunnable
import focus.FocusController
import focus.FocusDirectionValue
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class UiLambda(@JvmField val view: HostView, @JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                val direction = (value as FocusDirectionValue).value
                (view.focusOwner as FocusController).moveFocus(direction, false)
                Unit
            }
            1 -> {
                val function = value as Function0<*>
                val host = view
                host.uncaughtExceptionHandler
                // A null handler leaves handler?.looper null. The function then runs inline only
                // on a thread that has no looper; on any other thread the null-safe post skips it.
                val handler = host.handler
                // Run right away on the view's looper, otherwise post to it.
                if (handler?.looper == Looper.myLooper()) {
                    function.invoke()
                } else {
                    host.handler?.post(IndexedRunnable(2, function))
                }
                Unit
            }
            else -> {
                // Every id other than 0 and 1 lands here and needs a CoroutineScope argument.
                val scope = value as CoroutineScope
                PlatformTextInput(view, view.textInputService, scope)
            }
        }
    }
}
