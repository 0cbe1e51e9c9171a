package app.metadata

import android.view.Gravity
import android.view.View
import android.view.View.OnApplyWindowInsetsListener
import android.view.WindowInsets
import app.ui.listener.PaddingState

/**
 * Listens to View window insets and applies an appropriate padding based on the declared
 * [gravities] and the initial [padding].
 *
 * DO NOT pass the initial padding value by reading the padding properties of the view in the
 * [OnApplyWindowInsetsListener.onApplyWindowInsets] callback as you might read the padding values
 * that are already updated.
 */
internal class WindowInsetsPadder(
    private val gravities: IntArray,
    private val padding: PaddingState
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Each gravity rewrites one side and keeps the view's current value for the others, so
        // several gravities combine.
        gravities.forEach { gravity ->
            when (gravity) {
                // START and END pad left and right whatever the layout direction.
                Gravity.LEFT, Gravity.START -> {
                    // The base comes from the saved padding, not the view, so repeated inset
                    // passes don't stack.
                    v.setPadding(
                        padding.left + insets.systemWindowInsetLeft,
                        v.paddingTop,
                        v.paddingRight,
                        v.paddingBottom
                    )
                }
                Gravity.TOP -> {
                    v.setPadding(
                        v.paddingLeft,
                        padding.top + insets.systemWindowInsetTop,
                        v.paddingRight,
                        v.paddingBottom
                    )
                }
                Gravity.RIGHT, Gravity.END -> {
                    v.setPadding(
                        v.paddingLeft,
                        v.paddingTop,
                        padding.right + insets.systemWindowInsetRight,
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
            }
        }

        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
