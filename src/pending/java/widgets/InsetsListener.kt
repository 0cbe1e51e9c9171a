/*
 * Adds system window insets to a view's padding on each edge listed in gravity. It starts from the
 * stored PaddingState values rather than the current padding, so repeated dispatches do not pile
 * up. Edges are handled one at a time, and each setPadding keeps the other three sides as they
 * currently are, so edges set earlier in the loop stay in place. Values other than the six handled
 * constants are ignored, and the insets are returned unconsumed.
 */
package widgets

import android.view.Gravity
import android.view.View
import android.view.WindowInsets

class InsetsListener(val gravity: IntArray, val padding: PaddingState) :
        View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        for (edge in gravity) {
            when (edge) {
                Gravity.TOP -> {
                    // With padding.top 8 and an inset of 24, the top padding becomes 32 and stays
                    // 32 on every later dispatch.
                    v.setPadding(
                            v.paddingLeft,
                            padding.top + insets.systemWindowInsetTop,
                            v.paddingRight,
                            v.paddingBottom
                    )
                }
                Gravity.BOTTOM -> {
                    v.setPadding(
                            v.paddingLeft,
                            v.paddingTop,
                            v.paddingRight,
                            padding.bottom + insets.systemWindowInsetBottom
                    )
                }
                Gravity.LEFT -> {
                    v.setPadding(
                            padding.left + insets.systemWindowInsetLeft,
                            v.paddingTop,
                            v.paddingRight,
                            v.paddingBottom
                    )
                }
                Gravity.RIGHT -> {
                    v.setPadding(
                            v.paddingLeft,
                            v.paddingTop,
                            padding.right + insets.systemWindowInsetRight,
                            v.paddingBottom
                    )
                }
                // START and END use the left and right insets without checking the layout
                // direction.
                Gravity.START -> {
                    val left = insets.systemWindowInsetLeft
                    v.setPadding(
                            padding.left + left,
                            v.paddingTop,
                            v.paddingRight,
                            v.paddingBottom
                    )

                }
                Gravity.END -> {
                    val right = insets.systemWindowInsetRight
                    v.setPadding(
                            v.paddingLeft,
                            v.paddingTop,
                            padding.right + right,
                            v.paddingBottom
                    )
                }
            }
        }
        return insets
    }
}
