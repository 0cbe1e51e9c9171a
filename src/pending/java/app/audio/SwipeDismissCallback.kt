package app.audio

import android.view.View
import androidx.lifecycle.e1_2
import com.bratetra.alrovio.util.VerticalSwipeDismissBehavior
import ou.e_2
import kotlin.math.abs

/**
 * A drag callback which helps accomplish the dragging
 * behavior in [VerticalSwipeDismissBehavior].
 */
class SwipeDismissCallback(val behavior: VerticalSwipeDismissBehavior) : e_2() {

    /**
     * -1 means no pointer is captured.
     */
    var activePointerId = -1
    var initialTop: Int = 0

    override fun g0(child: View, pointerId: Int): Boolean {
        // If we don't have an active pointer, or there is and it matches the new pointer, then
        // we will accept the capture
        return activePointerId == -1 || activePointerId == pointerId
    }

    override fun P(capturedChild: View, activePointerId: Int) {
        this.activePointerId = activePointerId
        initialTop = capturedChild.top
        // Stops the parent intercepting touches so it can't steal the drag.
        capturedChild.parent?.requestDisallowInterceptTouchEvent(true)
    }

    override fun j(child: View, left: Int): Int {
        // Keeps horizontal position fixed; only vertical dragging moves the view.
        return child.left
    }

    override fun k(child: View, top: Int): Int {
        // Clamps top within one view height of the start; e.g. initialTop 100, height 400 allows
        // -300 to 500.
        val downMax = initialTop - child.height
        val upMax = child.height + initialTop

        return when {
            top < downMax -> downMax
            top > upMax -> upMax
            else -> top
        }
    }

    override fun R(child: View, left: Int, top: Int) {
        val distanceFromStart = maxOf(top, initialTop) - minOf(top, initialTop)
        val minTopDragDistance = child.height * 0f
        // E.g. height 400, fadeFraction 0.5 fades over 200 px; distance 50 gives alpha 0.75.
        val maxTopDragDistance = child.height * behavior.fadeFraction
        val fadeRange = maxTopDragDistance - minTopDragDistance
        val fadeFactor: Float

        if (distanceFromStart <= minTopDragDistance) {
            // Draw 100% alpha while within the minimum drag distance
            child.alpha = 1f
        } else if (distanceFromStart >= maxTopDragDistance) {
            // Else if we're over the max drag distance, draw 0% alpha
            child.alpha = 0f
        } else {
            // Else, map the distance value to 0-1 and invert. Set this as alpha
            fadeFactor = (distanceFromStart - minTopDragDistance) / fadeRange
            child.alpha = (1 - fadeFactor).coerceIn(0f, 1f)
        }
    }

    override fun C(child: View): Int = child.height

    override fun S(view: View, xVelocity: Float, yVelocity: Float) {
        val dismissFraction = behavior.dismissFraction
        // Reset active pointer
        activePointerId = -1
        var dismiss = false

        var settleTop = initialTop

        // A vertical fling released exactly at initialTop still marks dismiss but settles back at
        // the start.
        if (abs(yVelocity) > abs(xVelocity)) {
            // A mostly vertical release is treated as a dismiss gesture
            dismiss = true
            when {
                // Released above the start position
                view.top < initialTop -> {
                    // Decrease the top so that it shoves it up 'off-screen'
                    settleTop -= (view.height * dismissFraction).toInt()
                }
                // Released below the start position
                view.top > initialTop -> {
                    // Increase the top so that it shoves it down 'off-screen'
                    settleTop += (view.height * dismissFraction).toInt()
                }
            }
        }

        // Without a drag helper, nothing settles and onDismiss is never sent.
        val dragHelper = behavior.dragHelper ?: return
        if (dragHelper.s(view.left, settleTop)) {
            // If the view is still settling, continue on the next animation frame
            view.postOnAnimation(e1_2(behavior, view, dismiss))
        } else if (dismiss) {
            // Otherwise if the view is marked for dismiss, dispatch event now
            behavior.listener.onDismiss(view)
        }
    }
}
