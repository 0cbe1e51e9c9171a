package app.changepassword

/**
 * Class to the Error state for ViewModel.
 *
 * @constructor Create ErrorState with an exception
 * @param throwable
 */
data class ErrorState(val throwable: Exception) : ChangeEmailState() {
    /**
     * Shorter label than the data class default; shows only the throwable.
     */
    override fun toString() = "Error(throwable=$throwable)"
}
