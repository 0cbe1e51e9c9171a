/*
 * A shared no-op callback; invoking it does nothing.
 */
package com.bratetra.alrovio.ui.signup

object SignUp3RegistrationUseCaseImplConnectWithFacebookOnSuccessClosure1x1x4 : () -> Unit {
    override fun invoke() {
    }
}
