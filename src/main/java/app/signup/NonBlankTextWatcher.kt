/*
 * Checks a sign-up text field on every edit. Empty or whitespace-only text shows the field's
 * error, and other text clears it. The field is then published with its validity through the
 * view's messages.
 */
package app.signup

import android.text.Editable
import android.text.TextWatcher

class NonBlankTextWatcher(val language: SignUpField, val view: SignUpBasicInfoFragment) :
	TextWatcher {
	override fun afterTextChanged(s: Editable?) {
	}

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
	}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		val displayName = s.toString()
		val valid = displayName.trim { it <= ' ' }.isNotBlank()
		if (!valid) {
			view.showError(language)
		} else {
			view.clearError(language)
		}
		view.messages.value = language.apply {
			isValid = valid
		}
	}
}
