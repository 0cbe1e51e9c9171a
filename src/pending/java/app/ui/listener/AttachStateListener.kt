/*
 * Runs one action the first time the view is attached and then removes itself, with kind choosing
 * the action: kind 1 runs the view's pending action, and every other kind requests insets again.
 * Detaching does nothing.
 */
package app.ui.listener

import android.view.View
import viewstate.ViewAttachment

class AttachStateListener(val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            // -------------------------------------------------------------------
            // case 0: 리스너 해제 후 인셋 재적용
            // -------------------------------------------------------------------
            0 -> {
                // The listener is removed before the insets request, so later re-attaches request
                // no more insets.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            // -------------------------------------------------------------------
            // case 1: 붙은 뷰에 대기 중인 동작 실행
            // -------------------------------------------------------------------
            1 -> {
                val attachment = ViewAttachment.of(v)
                // The action runs before the listener is removed, so if it throws, the listener
                // stays registered.
                attachment.pendingAction.run()
                v.removeOnAttachStateChangeListener(this)
            }

            else -> {
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0, 1 -> {
            }

            else -> {
            }
        }
    }

    private fun onAttachedHook(v: View) {
    }

    private fun onDetachedHook(v: View) {
    }
}
