package app.account

/**
 * The outcome of an account request, posted once to the account screen's events.
 */
sealed class ReportState {
    object Success : ReportState()

    object Failure : ReportState()
}
