package app.async2

import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText

/**
 * Invokes [block] when a touch is released over the end compound drawable of [view].
 */
class DrawableTouchListener(val view: TextInputEditText, val block: () -> Unit) : View.OnTouchListener {
  override fun onTouch(view: View?, event: MotionEvent?): Boolean {
    if (event?.action == MotionEvent.ACTION_UP) {
      // Called on every release so accessibility click handling still runs even when the tap
      // misses the drawable.
      view?.performClick()
      // Index 2 is the end drawable; a release within its width from the view's right edge counts
      // as a tap on it.
      if (event.x >= (this.view.width - this.view.compoundDrawables[2].bounds.width())) {
        block.invoke()
        return true
      }
    }

    // Returning false lets the text field keep handling cursor and focus touches.
    return false
  }
}
