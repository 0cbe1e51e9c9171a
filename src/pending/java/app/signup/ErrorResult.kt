/*
 * Error result for an account. The message defaults to empty text and the pass error type to null,
 * and the result prints under the label Error.
 */
package app.signup

data class ErrorResult(val accountParam: AccountParam,
                       val errorMessage : String? = "",
                       val passErrorType: PassErrorType? = null) : SignUpResult() {
    override fun toString(): String {
        return "Error(accountParam=$accountParam, errorMessage=$errorMessage, passErrorType=$passErrorType)"
    }
}
