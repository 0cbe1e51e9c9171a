/*
 * Shrinks an extended floating action button while the content scrolls one way and extends it
 * again when the content scrolls back, driven by nested scroll events.
 */
package com.bratetra.alrovio.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import behavior.NestedScrollBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class ScrollAwareExtendedFabBehavior @JvmOverloads constructor(context:Context? = null, attrs:AttributeSet? = null): NestedScrollBehavior() {
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // The cast throws unless the child is an ExtendedFloatingActionButton. An axes value of 2
        // is the vertical axis, so every vertical nested scroll is accepted here.
        val extendedFab:ExtendedFloatingActionButton = child as ExtendedFloatingActionButton
        return (nestedScrollAxes == 2) || super.onStartNestedScroll(coordinatorLayout, extendedFab, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onNestedScroll(dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, child: View, target: View, coordinatorLayout: CoordinatorLayout, consumed: IntArray) {
        val extendedFab:ExtendedFloatingActionButton = child as ExtendedFloatingActionButton
        // A positive consumed dy shrinks a button that is still extended, and a negative dy
        // extends a shrunk one. A dy of zero changes nothing.
        if (dyConsumed > 0 && extendedFab.isExtended) {
            extendedFab.shrink()
        } else {
            if (dyConsumed < 0 && !extendedFab.isExtended) {
                extendedFab.extend()
            }
        }
    }
}
