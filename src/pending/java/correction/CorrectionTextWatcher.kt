/*
 * Only onTextChanged acts: it copies the new text into the item's correction and calls
 * onTextChangeListener with the line, the new text and the item's initialText.
 */
package correction

import android.text.Editable
import android.text.TextWatcher

class CorrectionTextWatcher(private val item: CorrectionLineItem) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.toString()?.let { text ->
            if (item.correction.correction.value != text) {
                item.correction.correction.value = text
                item.onTextChangeListener(item.correction.line, text, item.initialText)
            }
        }
    }

}
