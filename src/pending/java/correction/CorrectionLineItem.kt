/*
 * Binds one correction line to a row, showing the original text and the editable correction. It
 * attaches a CorrectionTextWatcher that writes edits back into the line and reports them through
 * onTextChangeListener.
 */
package correction

import app.binding.EditTextBinding3
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import listitem.BindableItem

class CorrectionLineItem(
    val correction: ContentCorrectionEntity.LineEntity,
    val onTextChangeListener: (Long, String, String) -> Unit
) :
    BindableItem<EditTextBinding3>(correction.line) {
    /**
     * Captured once at construction, so it keeps the starting text after edits overwrite
     * correction.correction.value. A null value becomes an empty string.
     */
    val initialText = correction.correction.value ?: ""

    override fun getLayout(): Int {
        return R.layout.row_question_line
    }

    override fun bind(binding: EditTextBinding3, position: Int) {
        (binding.editText.tag as? CorrectionTextWatcher)?.let {
            binding.editText.removeTextChangedListener(it)
        }
        binding.counterText.text = correction.original.value
        // Set before the new watcher is attached, so filling the field is not reported as an edit.
        binding.editText.text = correction.correction.value
        // The watcher from an earlier bind of this view is removed above, so only one is attached.
        val watcher = CorrectionTextWatcher(this)
        binding.editText.tag = watcher
        binding.editText.addTextChangedListener(watcher)
    }
}
