/*
 * Bundles a language converter with a subscription container and an optional native-language view.
 */
package app.signup

import rx.subscriptions.CompositeSubscription

class UseCaseHolder(val useCase: LanguageConverter) {
    lateinit var compositeSubscription: CompositeSubscription
    var view: SignUpNativeLanguageFragment? = null
}
