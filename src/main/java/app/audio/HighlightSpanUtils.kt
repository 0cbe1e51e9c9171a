/*
 * Marks the text past a given offset in an Editable with one shared background-colour span, and
 * removes that span once nothing lies beyond the offset.
 */
package app.audio

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.style.BackgroundColorSpan

object HighlightSpanUtils {
    private val HIGHLIGHT_SPAN = BackgroundColorSpan(Color.parseColor("#FFFFACAC"))

    /**
     * Setting the shared span again moves it. With length 5, start 2 highlights 2..5 and returns
     * false, start 5 removes the span and returns true, and empty text returns false untouched.
     */
    fun updateHighlight(editable: Editable, start: Int): Boolean {
        val length = editable.toString().length
        val diff = length - start
        if (length == 0) return false
        if (diff > 0) {
            editable.setSpan(
                HIGHLIGHT_SPAN,
                start,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            editable.removeSpan(HIGHLIGHT_SPAN)
            return true
        }
        return false
    }
}
