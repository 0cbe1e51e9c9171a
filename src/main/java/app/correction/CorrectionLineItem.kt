/*
 * Binds one editable correction line, showing the original text in counterText and the correction
 * in editText. A CorrectionTextWatcher reports edits to the line, and the line number serves as
 * the item's id.
 */
package app.correction

import android.text.TextWatcher
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import app.binding.EditTextBinding3
import com.xwray.groupie.databinding.BindableItem

/** List item holding the data for a single correction line being edited. */
class CorrectionLineItem(
    val correction: ContentCorrectionEntity.LineEntity,
    val onTextChangeListener: (Int, String, String) -> Unit,
) : BindableItem<EditTextBinding3>(correction.line) {
    /**
     * Captured once at construction, before any edits, with null turned into an empty string. It
     * is passed unchanged to every listener call.
     */
    val initialText = correction.correction.value ?: ""

    override fun getLayout(): Int = R.layout.row_question_line
    override fun bind(binding: EditTextBinding3, position: Int) {
        with(binding) {
            counterText.text = correction.original.value
            (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            // The text is set before the new watcher is attached, so loading it does not report an
            // edit.
            editText.setText(correction.correction.value)
            val watcher = CorrectionTextWatcher(this@CorrectionLineItem)
            editText.addTextChangedListener(watcher)
            editText.tag = watcher
        }
    }
}
