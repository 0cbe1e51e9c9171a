/*
 * Checks the sign-up form's name, email and password formats locally and marks each bad field on
 * the view. Only when all three pass does it run the server name and email availability checks.
 * The two results are zipped into a map: if both fields are available the params are emitted,
 * otherwise the failing fields are marked and the emitter errors. The inner subscription is handed
 * to the emitter, so unsubscribing from the outer stream cancels both requests.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.param.SignUpParams
import com.bratetra.alrovio.exception.ValidationFailureException
import com.bratetra.alrovio.kotlin.onNext
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func2
import rx.schedulers.Schedulers

class AccountEditDialogPresenterValidateForEmailOnSignUpClosure(val presenter: AccountEditDialogPresenter,
                                                                val param: SignUpParams)
    : Action1<Emitter<SignUpParams>> {

    override fun call(emitter: Emitter<SignUpParams>) {
        // validate name format
        if (!presenter.validateName(param.user.name).second) {
            // The first element of the pair is the message shown on the field.
            presenter.view.setErrorToNameInputLayout(presenter.validateName(param.user.name).first)
        }
        // validate email format
        if (!presenter.validateEmail(param.user.email).second) {
            presenter.view.setErrorToMailInputLayout(presenter.validateEmail(param.user.email).first)
        }
        // validate password format
        if (!presenter.validatePass(param.user.password).second) {
            presenter.view.setErrorToPasswordInputLayout(presenter.validatePass(param.user.password).first)
        }
        //if all format is ok, validate availabilities
        if (presenter.validatePass(param.user.password).second &&
                presenter.validateEmail(param.user.email).second &&
                presenter.validateName(param.user.name).second) {
            // Each request runs on the io scheduler and is observed on the main thread.
            // onErrorResumeNext swaps a failed request for the observable its handler returns, so
            // zip can still pair a value from each side. The map step turns each Response into a
            // message/flag pair.
            emitter.setSubscription(Observable.zip(ApiClientManager.getGuestApiClient()
                    .checkNameAvailability(param.user.name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(AccountEditDialogPresenterValidateForEmailOnSignUpClosure1x1(this))
                    .map(AccountEditDialogPresenterValidateForEmailOnSignUpClosure1x2(this)),
                    ApiClientManager.getGuestApiClient()
                            .checkEmailAvailability(param.user.email)
                            .subscribeOn(Schedulers.io())
                            .onErrorResumeNext(AccountEditDialogPresenterValidateForEmailOnSignUpClosure1x3(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(AccountEditDialogPresenterValidateForEmailOnSignUpClosure1x4(this)),
                    Func2<Pair<String, Boolean>, Pair<String, Boolean>, Map<String, Pair<String, Boolean>>>
                    { nameResult, mailResult ->
                        linkedMapOf("name" to nameResult!!, "mail" to mailResult!!)
                    })
                    .onNext {
                        // Success needs true in both pairs. For example, name (msg, true) with
                        // mail (msg, false) marks only the mail field and then fails.
                        if (it["name"]!!.second && it["mail"]!!.second) {
                            emitter.onNext(param)
                        } else {
                            it["name"]?.let {
                                if (!it.second) {
                                    presenter.view.setErrorToNameInputLayout(it.first)
                                }
                            }
                            it["mail"]?.let {
                                if (!it.second) {
                                    presenter.view.setErrorToMailInputLayout(it.first)
                                }
                            }
                            // The error carries an empty message and type ELSE, because the field
                            // messages are already on the view.
                            emitter.onError(ValidationFailureException("", ValidationFailureException.ErrorType.ELSE))
                        }
                    }
                    .onError { throwable -> emitter.onError(throwable) }
                    .onCompleted { emitter.onCompleted() }
                    .subscribe())
        } else {
            // When a format check failed, the emitter completes without emitting, so downstream
            // gets no params and no error.
            emitter.onCompleted()
        }
    }
}
