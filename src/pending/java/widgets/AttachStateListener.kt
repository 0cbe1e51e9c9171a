/*
 * One-shot attach listener. Tag 1 runs the view's binding rebind and then unregisters. Every other
 * tag unregisters and requests insets, so they are dispatched now that the view is attached. On
 * detach, tag 0 does nothing and other tags call the empty handleDetach.
 */
package widgets

import android.view.View
import bindingsupport.BindingBase

class AttachStateListener(val tag: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (tag) {
            0 -> {
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }
            1 -> {
                BindingBase.fromView(view).rebindRunnable.run()
                view.removeOnAttachStateChangeListener(this)
            }
            else -> {
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (tag) {
            0 -> {
            }
            else -> handleDetach(view)
        }
    }

    private fun handleAttach(view: View) {

    }

    private fun handleDetach(view: View) {
    }
}
