package app.signup

/**
 * A field of the sign-up account form that a check or an error refers to.
 */
enum class SignUpField {
    EMAIL,
    USERNAME,
    PASSWORD
}
