package behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A CoordinatorLayout behavior for views that react to the nested scrolling of a sibling. Scrolls
 * are accepted by default when vertical; each scroll step is handed to the shorter
 * [onNestedScroll] with the consumed vertical distance first, which subclasses override.
 */
open class NestedScrollBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View,
                                     target: View, nestedScrollAxes: Int, type: Int): Boolean =
        nestedScrollAxes and View.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int,
                                dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        onNestedScroll(dyConsumed, dxUnconsumed, dyUnconsumed, child, target, coordinatorLayout, consumed)
    }

    open fun onNestedScroll(dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, child: View, target: View,
                            coordinatorLayout: CoordinatorLayout, consumed: IntArray) {
    }
}
