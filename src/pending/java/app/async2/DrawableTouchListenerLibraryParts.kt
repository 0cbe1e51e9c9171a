package app.async2

// Library parts of DrawableTouchListener.kt, moved here as they stood: DrawableTouchListener2,
// FastAdapter's touch-event hook (its item tags and adapter lookup), which no own file uses. This file
// stays out of the build.

import android.view.MotionEvent
import android.view.View
import com.bratetra.alrovio.R
import j9.b1_2
import uq.c_2
import uq.d_2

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
