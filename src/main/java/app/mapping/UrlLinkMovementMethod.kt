/*
 * Link handling for a TextView. A tap on a URLSpan goes to onUrlClick with the parsed Uri and the
 * span, and other clickable spans run their own onClick. A press selects the touched span's range
 * as a highlight. A press or release away from every span clears the selection and is passed to
 * LinkMovementMethod.
 */
package app.mapping

import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import app.compose.node.MultiCaseLambda

class UrlLinkMovementMethod(val onUrlClick: MultiCaseLambda) :
  LinkMovementMethod() {

  override fun onTouchEvent(
    widget: TextView,
    buffer: Spannable,
    event: MotionEvent
  ): Boolean {
    val action = event.action

    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
      var x = event.x.toInt()
      var y = event.y.toInt()

      // Removing the padding and adding the scroll turns touch coordinates into layout
      // coordinates, so the offset lookup finds the character under the finger even when the view
      // is scrolled.
      x -= widget.totalPaddingLeft
      y -= widget.totalPaddingTop

      x += widget.scrollX
      y += widget.scrollY

      val layout = widget.layout
      val line = layout.getLineForVertical(y)
      val off = layout.getOffsetForHorizontal(line, x.toFloat())

      val link =
        buffer.getSpans(off, off, ClickableSpan::class.java)

      if (link.isNotEmpty()) {
        // When several spans cover the offset, only the first one returned is used.
        val clickable = link[0]
        when (action) {
          MotionEvent.ACTION_UP ->
            if (clickable is URLSpan) {
              onUrlClick.invoke(widget, Uri.parse(clickable.url), clickable)
            } else {
              clickable.onClick(widget)
            }
          MotionEvent.ACTION_DOWN -> Selection.setSelection(
            buffer, buffer.getSpanStart(clickable),
            buffer.getSpanEnd(clickable)
          )
        }
        return true
      } else {
        Selection.removeSelection(buffer)
      }
    }
    return super.onTouchEvent(widget, buffer, event)
  }
}
