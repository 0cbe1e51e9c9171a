/*
 * Immutable record of one onTextChanged call: the view, the new text, and start, before and count.
 */
package ui.text

import android.widget.TextView

data class TextChangeEvent(
    val view: TextView,
    val text: CharSequence,
    val start: Int,
    val before: Int,
    val count: Int
) {
    override fun toString(): String =
        "TextViewTextChangeEvent(view=$view, text=$text, start=$start, before=$before, count=$count)"
}
