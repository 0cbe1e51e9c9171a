/*
 * Touch handling for linked text that sends URL span taps to onUrlClick instead of opening them
 * directly. On a down or up event, it maps the touch point to a character offset and takes the
 * first ClickableSpan there. It selects that span on down and fires it on up, consuming the event
 * either way. A touch on no span clears the selection and, like every other action, falls through
 * to LinkMovementMethod.
 */
package app.questiondetail2

import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import app.coroutines.SwitchLambda3

class UrlClickMovementMethod(val onUrlClick: SwitchLambda3) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            // Touch coordinates are in view space; subtracting padding and adding scroll gives
            // layout coordinates. Example: x 120 with left padding 20 and scrollX 0 gives 100.
            val x2 = x - widget.totalPaddingLeft
            val y2 = y - widget.totalPaddingTop

            val x3 = x2 + widget.scrollX
            val y3 = y2 + widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y3)
            val offset = layout.getOffsetForHorizontal(line, x3.toFloat())

            val spans = buffer.getSpans(offset, offset, ClickableSpan::class.java)
            if (spans.isNotEmpty()) {
                val span = spans[0]
                return when (action) {
                    MotionEvent.ACTION_UP -> {
                        // URL spans go to onUrlClick with the view, the parsed Uri and the span;
                        // other clickable spans run their own onClick.
                        if (span is URLSpan) {
                            val uri = Uri.parse(span.url)
                            onUrlClick.invoke(widget, uri, span)
                        } else {
                            span.onClick(widget)
                        }
                        true
                    }
                    MotionEvent.ACTION_DOWN -> {
                        Selection.setSelection(
                            buffer,
                            buffer.getSpanStart(span),
                            buffer.getSpanEnd(span)
                        )
                        // Returning true here skips super, so LinkMovementMethod never handles
                        // touches that land on a span.
                        true
                    }
                    else -> true
                }
            } else {
                Selection.removeSelection(buffer)
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}
