/*
 * Checks a sign-up's user name and email, first locally and then against the server, and feeds the
 * result into an RxJava emitter. Local failures are shown on the view's name and email inputs.
 * Only when both local checks pass does it run the two server availability checks, combine them
 * with zip, and forward the outcome to the emitter.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.param.SignUpParams
import com.bratetra.alrovio.kotlin.onNext
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

internal class AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure(private val presenter: AccountEditDialogPresenter,
                                                                                         private val params: SignUpParams)
    : Action1<Emitter<SignUpParams>> {

    override fun call(emitter: Emitter<SignUpParams>) {
        // validateName returns a pair: second is the pass flag and first is the message shown on
        // the input. Name and email are checked separately, so both errors can appear at once.
        if (!presenter.validateName(params.user.name).second) {
            presenter.view.setErrorToNameInputLayout(presenter.validateName(params.user.name).first)
        }
        if (!presenter.validateEmail(params.user.email).second) {
            presenter.view.setErrorToMailInputLayout(presenter.validateEmail(params.user.email).first)
        }

        // Network checks run only when both local checks pass, so a server request never sees
        // input that failed locally.
        if (presenter.validateName(params.user.name).second
            && presenter.validateEmail(params.user.email).second) {

            // Setting the zipped stream as the emitter's subscription ties the two requests to the
            // outer subscriber, so unsubscribing from the emitter also unsubscribes from them. Zip
            // waits for one result from each check before combining them.
            emitter.setSubscription(Observable.zip(ApiClientManager.getGuestApiClient().checkNameAvailability(params.user.name)
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .map(AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure1x1)
                                   .doOnNext(AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure1x2(this)),
                           ApiClientManager.getGuestApiClient().checkEmailAvailability(params.user.email)
                                   .subscribeOn(Schedulers.io())
                                   .map(AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure1x3)
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .doOnNext(AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure1x4(this)),
                           AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure1x5)
                    .onNext(AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure1x6(this, emitter))
                    .onError { emitter.onError(it) }
                    .onCompleted { emitter.onCompleted() }
                    .subscribe())
        } else {
            // Invalid input completes without emitting params or an error, so a subscriber gets
            // neither value nor failure here and sees only the input errors.
            emitter.onCompleted()
        }
    }
}
