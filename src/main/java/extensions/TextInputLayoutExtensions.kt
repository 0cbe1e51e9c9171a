package extensions

import com.google.android.material.textfield.TextInputLayout

/** Turns the error line on once, so that setting and clearing `error` only changes its text. */
fun TextInputLayout.setupLayout() {
    isErrorEnabled = true
}
