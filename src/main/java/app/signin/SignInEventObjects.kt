package app.signin

import androidx.annotation.StringRes

/**
 * The states of the e-mail sign-in that [SignInViewModel.state] holds: nothing started, a request
 * under way, signed in, failed ([SignInFailure], [EmailNotConfirmedEvent]).
 */
sealed class SignInEventObjects {
    object Idle : SignInEventObjects()
    object Loading : SignInEventObjects()
    object Success : SignInEventObjects()
}

/** The sign-in failed; [message] is the text to show (SignInViewModel.toErrorMessageRes). */
class SignInFailure(@StringRes val message: Int) : SignInEventObjects()

/** The server answered 423: the e-mail address is not confirmed yet. */
object EmailNotConfirmedEvent : SignInEventObjects()
