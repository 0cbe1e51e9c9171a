/*
 * Works as a CoordinatorLayout behavior: each vertical nested pre-scroll moves the child along Y
 * by dy, clamped between 0 (fully shown) and the child's height (fully hidden), and expanded sets
 * it back to 0.
 */
package com.bratetra.alrovio.presentation.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Slides the bottom navigation out of sight while the content scrolls down and back while it
 * scrolls up; [expanded] brings it fully back.
 */
class BottomNavigationBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View,
                                     target: View, axes: Int, type: Int): Boolean =
        axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int,
                                   consumed: IntArray, type: Int) {
        // Stops a running expanded slide, so it does not overwrite the offset set here.
        child.animate().cancel()
        // With height 56 and translationY 40, dy 30 gives 70, clamped to 56; a later dy of -50
        // gives 6.
        child.translationY = (child.translationY + dy).coerceIn(0f, child.height.toFloat())
    }

    fun expanded(child: View, animate: Boolean) {
        if (animate) {
            child.animate().translationY(0f).start()
        } else {
            child.animate().cancel()
            child.translationY = 0f
        }
    }
}
