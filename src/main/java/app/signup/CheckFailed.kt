/*
 * Failed check state whose tag is "check_completed_failed_" followed by the detail.
 */
package app.signup

class CheckFailed(val cause: Throwable?, detail: String)
    : SignUpState() {
    val log: String = "check_completed_failed_$detail"

    override fun getTag(): String = log

}
