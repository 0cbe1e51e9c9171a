/*
 * API status for a failed check, keyed by "check_completed_failed_" plus the given detail.
 */
package app.signup

class CheckFailedState(val cause: Throwable?, detail: String) : ApiStatus() {
    val log: String = "check_completed_failed_" + detail

    override fun key() = log
}
