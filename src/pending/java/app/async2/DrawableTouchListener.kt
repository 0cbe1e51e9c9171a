package app.async2

import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.bratetra.alrovio.R
import j9.b1_2
import uq.c_2
import uq.d_2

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
      if (event.rawX >= (this.view.right - this.view.compoundDrawables[2].bounds.width())) {
        block.invoke()
        return true
      }
    }

    // Returning false lets the text field keep handling cursor and focus touches.
    return false
  }
}


/**
 * Passes touches on a bound item view to the attached event hook.
 */
class DrawableTouchListener2(private val viewHolder: b1_2,
       val listener: xq.a_2) : View.OnTouchListener {

  override fun onTouch(v: View, event: MotionEvent): Boolean {

    val fastAdapter =
        viewHolder.c.getTag(R.id.fastadapter_item_adapter) as? d_2<*>
    // only perform for real adapters
    if (fastAdapter != null) {
      val position = viewHolder.b()
      // -1: the holder has no adapter position
      if (position != -1) {
        val item = viewHolder.c.getTag(R.id.fastadapter_item) as? wq.a_2<*>
        if (item != null) {
          (listener as c_2).onTouch(v, event, fastAdapter, item)
        }
      }
    }

    // Never consumes the touch, so normal item clicks and scrolling still happen.
    return false
  }
}
