/*
 * Result that wraps an account and the exception raised, and prints under the label Exception.
 */
package app.signup

data class ExceptionResult(val accountParam: AccountParam,
                           val exception: Exception) : SignUpResult() {
    override fun toString(): String {
        return "Exception(accountParam=$accountParam, exception=$exception)"
    }
}
