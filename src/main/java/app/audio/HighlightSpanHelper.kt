/*
 * Highlights the characters typed past a length limit with a red-tinted background and reports
 * whether the text is within that limit.
 */
package app.audio

import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.text.style.BackgroundColorSpan

object HighlightSpanHelper {
    /**
     * A single shared span instance, so each setSpan call moves it instead of stacking copies, and
     * removeSpan clears the only one.
     */
    private val HIGHLIGHT_SPAN = BackgroundColorSpan(Color.parseColor("#FFFFACAC"))

    // Highlights the text beyond the limit; returns true when the text fits
    @JvmStatic
    fun updateHighlight(editable: Editable, previousRangeSize: Int): Boolean {
        val currentRangeSize = editable.toString().length
        val delta = currentRangeSize - previousRangeSize

        // Empty text returns false. For example, 12 characters against 10 highlights offsets 10 to
        // 12 and also returns false.
        if (currentRangeSize == 0) {
            return false
        }

        with (editable) {
            when {
                delta > 0 -> setSpan(HIGHLIGHT_SPAN, previousRangeSize, currentRangeSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                else -> removeSpan(HIGHLIGHT_SPAN)
            }
        }
        return delta <= 0
    }
}
