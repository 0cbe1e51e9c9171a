package app.pronounce

import android.text.Editable
import android.text.TextWatcher
import app.audio.HighlightSpanUtils
import media.AttachmentTask
import executors.disable
import executors.enable
import executors.gone
import executors.show
import question.QuestionType

/**
 * Updates the submit button and the thumbnail while the question texts are edited.
 */
class PronounceTextWatcher(
    private val fragment: QuestionEditFragment,
    private val threshold: Int,
    private val isMyPronounce: Boolean
) : TextWatcher {

    /**
     * Every edit text is checked, not just the edited one. The first blank field sets the button
     * and returns, so fields after it keep their previous state.
     */
    override fun afterTextChanged(s: Editable?) {
        var overLimit = false
        fragment.editTexts.forEach { editText ->
            val editable = editText.text
            if (editable.toString().isNotBlank()) {
                // True when the text fits the limit (the part past the limit is highlighted otherwise).
                val fits = HighlightSpanUtils.updateHighlight(editable, threshold)
                if (fits) {
                    if (!overLimit) fragment.submitButton?.enable()
                    if (!overLimit) fragment.thumbnailView?.gone()
                } else {
                    // A field over its limit keeps next off and shows the alert icon; the uploader
                    // holds the limit that the alert names.
                    overLimit = true
                    fragment.uploader = AttachmentTask(limit = threshold, supplement = isMyPronounce)
                    fragment.submitButton?.disable()
                    fragment.thumbnailView?.show()
                }
            } else {
                // A blank field leaves submit enabled only for MY_PRONOUNCE questions.
                fragment.submitButton?.isEnabled = fragment.questionType == QuestionType.MY_PRONOUNCE
                return
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing.
    }
}
