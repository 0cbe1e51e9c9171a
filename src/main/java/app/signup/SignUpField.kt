package app.signup

import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputEditText
import databinding.FragmentSignUp1Rev2Binding

/**
 * A field of the sign-up account form that a check or an error refers to.
 */
enum class SignUpField {
    EMAIL,
    USERNAME,
    PASSWORD;

    /**
     * Whether the field's text was non-blank at the last check; the basic information step sets it
     * on each keystroke and posts the field.
     */
    var isValid: Boolean = false

    /** The field's input layout on the basic information step (where its error shows). */
    fun getLayout(binding: FragmentSignUp1Rev2Binding): TextInputLayout = when (this) {
        EMAIL -> binding.emailLayout
        USERNAME -> binding.userNameLayout
        PASSWORD -> binding.passwordLayout
    }

    /** The field's text input on the basic information step. */
    fun getEditText(binding: FragmentSignUp1Rev2Binding): TextInputEditText = when (this) {
        EMAIL -> binding.emailEditText
        USERNAME -> binding.userNameEditText
        PASSWORD -> binding.passwordEditText
    }
}
