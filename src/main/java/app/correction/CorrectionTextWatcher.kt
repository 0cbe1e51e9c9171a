package app.correction

import android.text.Editable
import android.text.TextWatcher

class CorrectionTextWatcher(
    private val item: CorrectionLineItem
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is ignored and leaves the stored correction unchanged.
        val newText = s?.toString() ?: return
        // Only store and report the text when it differs from the line's current correction
        if (item.correction.correction.value != newText) {
            item.correction.correction.value = newText
            // The listener gets the line number, the new text and the text the line held when the
            // item was created.
            item.onTextChangeListener(item.correction.line, newText, item.initialText)
        }
    }
    override fun afterTextChanged(s: Editable?) {}
}
