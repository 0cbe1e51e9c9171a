package app.practice

import android.text.Editable
import android.text.TextWatcher
import app.audio.PostValidationError
import app.audio.WordChecker
import question.QuestionType
import util.hideButton
import util.hideImage
import util.showButton
import util.showView

/**
 * Checks the edited texts and updates the submit button and the icon
 */
class InputWatcher(private val fragment: QuestionEditFragment, private val position: Int, private val allowPartial: Boolean): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val fragment = fragment
        var invalid = false
        // The loop stops at the first blank field, so fields after a blank one are not validated
        // on this pass.
        for(el in fragment.editTexts) {
            if(el.text.toString().isBlank()) {
                // While any field is blank, submit stays enabled only for MY_PRONOUNCE questions.
                fragment.submitButton?.isEnabled = fragment.questionType == QuestionType.MY_PRONOUNCE
                break
            }
            // An invalid field hides the submit button and shows the icon; a later valid field
            // leaves them so, and submit shows only while every field checked is valid.
            if(!WordChecker.isValid(el.text, position)) {
                invalid = true
                fragment.validationError =
                    PostValidationError(allowPartial, position)
                fragment.submitButton?.hideButton()
                fragment.imageIcon?.showView()
            } else {
                if(!invalid) fragment.submitButton?.showButton()
                if(!invalid) fragment.imageIcon?.hideImage()
            }
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
