package app.password

import io.reactivex.rxjava3.functions.Predicate
import executors.hide
import executors.show
import ui.text.TextChangeEvent

/**
 * action 0 toggles the confirmation clear button, 2 the new password's; any other value validates the new password and
 * updates submit state.
 */
internal class PasswordInputFilter(private val fragment: PasswordChangeFragment, private val action: Int) :
    Predicate<TextChangeEvent> {
    override fun test(t: TextChangeEvent): Boolean {
        when (action) {
            0 -> {
                val length = t.text.toString().trim().length
                // A blank or whitespace-only confirmation hides its clear button.
                if (length == 0)
                    fragment.binding.clearConfirmButton.hide()
                else
                    fragment.binding.clearConfirmButton.show()
                return true
            }
            2 -> {
                // The new password's clear button, as action 0 does for the confirmation.
                if (t.text.toString().trim().isEmpty())
                    fragment.binding.clearButton.hide()
                else
                    fragment.binding.clearButton.show()
                return true
            }
            else -> {
                // Minimum length of 8 counts trimmed characters; returning false stops events of
                // short passwords downstream.
                fragment.isLengthValid = t.text.toString().trim().length >= 8
                fragment.isConfirmationMatching = fragment.binding.confirmPasswordField.text.toString().trim() == t.text.toString().trim()
                fragment.updateSubmitButton()
                return fragment.isLengthValid
            }
        }
    }
}
