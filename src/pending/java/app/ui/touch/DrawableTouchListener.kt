package app.ui.touch

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import qu.ViewUtils

/**
 * Touch listener shared by several views; [kind] selects the behaviour.
 */
class DrawableTouchListener(val kind: Int) : View.OnTouchListener {
    /**
     * Returns true when the touch is consumed. Kind 0 and any kind other than 1 consume every
     * touch, and kind 1 consumes only a release on the end drawable.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                true
            }
            1 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Kind 1 assumes the view is an EditText. Any other view throws here on
                    // release.
                    val editText = v as EditText

                    // Width of the right compound drawable, 0 when there is none
                    val boundsWidth = editText.compoundDrawables[2]?.bounds?.width()
                    val width = boundsWidth ?: 0

                    if (width > 0) {
                        // Compares the view-local X with the view's width, both in the view's own
                        // coordinates. The hit area is the drawable's width plus the right
                        // padding, measured in from the right edge.
                        if (event.x >= editText.width - width - editText.paddingRight) {
                            ViewUtils.onEndDrawableTouch(editText)
                            return true
                        }
                    }
                }
                false
            }
            else -> {
                true
            }
        }
    }
}
