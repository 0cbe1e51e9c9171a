package app.signin

/**
 * The states of the e-mail sign-in that [SignInViewModel.state] holds: nothing started, a request
 * under way, signed in.
 */
sealed class SignInEventObjects {
    object Idle : SignInEventObjects()
    object Loading : SignInEventObjects()
    object Success : SignInEventObjects()
}
