/*
 * Stateless singleton typed as () -> Unit; calling it performs no action at all.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

internal object SignUp1PresenterOnClickAddLanguageButtonSubscriptionClosure3 : () -> Unit {
  override fun invoke() {}
}
