/*
 * Supplies touch handling chosen by type: types 0 and 1 consume every touch, while any other type
 * lets an EditText's end compound drawable act as a clear button and passes other touches on.
 */
package app.listeners

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.google.android.material.search.SearchView
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import paypal.PaypalFragment

class SwitchableTouchListener(val type: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (type) {
            0 -> {
                ProfileEditActivity.DEFAULT_VALUE
                true
            }
            1 -> {
                SearchView::class.java
                true
            }
            else -> {
                PaypalFragment.Companion
                if (event.action == MotionEvent.ACTION_UP) {
                    // The cast throws when the listener is attached to a view that is not an
                    // EditText.
                    val editText: EditText = v as EditText
                    // compound drawable at the end of the field
                    val drawable = editText.compoundDrawables[2]
                    val drawableWidth = drawable?.bounds?.width() ?: 0
                    // A release counts when it lands in the drawable-wide strip before the right
                    // padding; for a 300 px field with a 40 px drawable and 16 px padding, x from
                    // 244 upward clears the text.
                    val withinDrawableBounds =
                            drawableWidth > 0 && event.x >= editText.width - drawableWidth - editText.paddingRight
                    if (withinDrawableBounds) {
                        // The end drawable is the field's clear button.
                        editText.text.clear()
                        return true
                    }
                }
                // Returning false lets the field handle the touch normally.
                return false
            }
        }
    }
}
