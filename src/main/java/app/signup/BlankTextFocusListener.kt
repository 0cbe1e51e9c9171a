/*
 * Marks a sign-up field as in error when it loses focus holding only spaces or control characters,
 * and clears the error in every other case.
 */
package app.signup

import android.view.View

class BlankTextFocusListener(val fieldAccessor: SignUpField, val owner: SignUpBasicInfoFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // Control characters and spaces count as empty input
            val remainingText = fieldAccessor.getEditText(owner.binding).text.toString().trim { it <= ' ' }
            if (remainingText.isBlank()) {
                owner.showError(fieldAccessor)
                return
            }
        }
        // Reached on gaining focus as well as on losing focus with real text.
        owner.clearError(fieldAccessor)
    }
}
