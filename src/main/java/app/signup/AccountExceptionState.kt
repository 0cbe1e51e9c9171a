/*
 * Outcome pairing one sign-up field with an exception; prints as Exception(...).
 */
package app.signup

data class AccountExceptionState(val accountParam: SignUpField, val exception: Exception): SerializableStatus() {
    override fun toString() = "Exception(accountParam=$accountParam, exception=$exception)"
}
