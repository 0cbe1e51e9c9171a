/*
 * InputFilter whose mode 0 rewrites the typed text through an Int parse, while any other mode
 * keeps the text only if it is one to seven digits and otherwise replaces it with empty.
 */
package app.diamond

import android.text.InputFilter
import android.text.Spanned

class DigitsInputFilter(
    private val mode: Int,
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? = when (mode) {
        0 -> {
            source!!.length
            // Parsing drops leading zeros, so "007" becomes "7"; text that is non-numeric or too
            // large for an Int becomes "".
            val parsed = source.toString().toIntOrNull()
            parsed?.toString() ?: ""
        }
        else -> {
            val input = source.toString()
            if (Regex("[0-9]{1,7}").matches(input)) source else ""
        }
    }
}
