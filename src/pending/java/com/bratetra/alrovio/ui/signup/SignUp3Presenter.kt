/*
 * Keeps the current sign-up view and a CompositeSubscription that attachView recreates each time;
 * calling detachView first throws, since the subscription is still uninitialized.
 */
package com.bratetra.alrovio.ui.signup

import rx.subscriptions.CompositeSubscription

class SignUp3Presenter(val useCase: SignUp3RegistrationUseCase) {
  private var view: SignUp3View? = null
  private lateinit var compositeSubscription: CompositeSubscription

  fun attachView(view: SignUp3View) {
    this.view = view
    this.compositeSubscription = CompositeSubscription()
  }

  fun detachView() {
    this.compositeSubscription.clear()
  }
}
