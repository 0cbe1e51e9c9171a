/*
 * Error outcome for one sign-up field, with an optional message and dialog decision; prints as
 * Error(...).
 */
package app.signup

data class AccountErrorState(val accountParam: SignUpField, val errorMessage: String? = "", val passErrorType: DialogDecision? = null): SerializableStatus() {
    override fun toString() = "Error(accountParam=$accountParam, errorMessage=$errorMessage, passErrorType=$passErrorType)"
}
