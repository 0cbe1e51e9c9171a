package app.signup

import app.subscription.SubscriptionHolder

/**
 * The navigator and view are late-initialised, so reading either before it is set throws.
 */
class SignUpCoordinator(val useCase: NativeLanguageMapper) {
    lateinit var navigator: SubscriptionHolder
    lateinit var view: NativeLanguageSelectFragment
}
