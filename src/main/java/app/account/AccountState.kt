package app.account

/**
 * The account screen's state, as AccountViewModel publishes it through stateView. No caller sets
 * or reads a particular state, so it has no cases yet.
 */
sealed class AccountState
