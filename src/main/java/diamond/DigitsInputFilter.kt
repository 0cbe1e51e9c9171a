package diamond

import android.text.InputFilter
import android.text.Spanned

class DigitsInputFilter(private val limit: Int) : InputFilter {
    /**
     * limit 0 normalises the input through Int parsing, so "007" becomes "7" and "abc" is dropped.
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        return when (limit) {
            // Replaces the input by its integer value, or drops it if it is not a number
            0 -> source!!.toString().toIntOrNull()?.toString() ?: ""
            // Accepts only one to seven digits
            else -> (if (Regex("[0-9]{1,7}").matches((dest ?: "").replaceRange(dstart, dend, source?.subSequence(start, end) ?: ""))) source else null) ?: ""
        }
    }
}
