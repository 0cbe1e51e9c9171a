package app.signup

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The subscriptions and view are late-initialised, so reading either before it is set throws.
 */
class SignUpCoordinator(val useCase: NativeLanguageMapper) {
    lateinit var compositeSubscription: CompositeDisposable
    lateinit var view: NativeLanguageSelectFragment
}
