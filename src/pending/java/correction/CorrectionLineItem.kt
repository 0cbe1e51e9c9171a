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
     * Captured once at construction, so later edits to the correction never change it; a null
     * correction becomes an empty string.
     */
    val initialText = correction.correction.value ?: ""

    override fun getLayout(): Int {
        return R.layout.row_question_line
    }

    override fun bind(binding: EditTextBinding3, position: Int) {
        binding.counterText.text = correction.original.value
        binding.editText.text = correction.correction.value
        // A new watcher is added on every bind and none is removed here, so repeated binds of one
        // view stack watchers.
        binding.editText.addTextChangedListener(CorrectionTextWatcher(this))
    }
}
