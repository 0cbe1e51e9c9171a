/*
 * Passing result for an account, which prints under the label Pass.
 */
package app.signup

data class PassResult(val accountParam: AccountParam) : SignUpResult() {
    override fun toString(): String {
        return "Pass(accountParam=$accountParam)"
    }
}
