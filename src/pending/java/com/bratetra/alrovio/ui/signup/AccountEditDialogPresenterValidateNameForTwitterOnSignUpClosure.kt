/*
 * Validates the name for a Twitter sign-up. A name that fails locally fails the emitter at once;
 * otherwise the server availability check decides. The server result flows to
 * TwitterNameAvailableHandler, TwitterNameErrorHandler and TwitterCompleteForwarder, which push it
 * to the emitter.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.util.extension.onNext

import kf.a_2

import km.e_2

import pm.b_2

import rx.schedulers.Schedulers

class AccountEditDialogPresenterValidateNameForTwitterOnSignUpClosure(val presenter: AccountEditDialogPresenter, val param: SignUpParamsEntity): b_2<e_2<SignUpParamsEntity>> {

    override fun call(emitter: e_2<SignUpParamsEntity>) {
        if (!presenter.validateName(param.user.name).second) {
            // The error carries the validator's message and the NAME type. Email is never checked
            // on this path.
            emitter.onError(ValidationFailureException(presenter.validateName(param.user.name).first, ValidationFailureException.ErrorType.NAME))
        } else {
            // Any successful response counts as available. A taken name arrives as a 409 error,
            // which TwitterNameErrorHandler handles.
            a_2.a(ApiClientManager.getGuestApiClient().checkNameAvailability(param.user.name)
                    .r(Schedulers.io()),
                    "ApiClientManager.getGues\u2026dSchedulers.mainThread())")
                    .onNext(TwitterNameAvailableHandler(this, emitter))
                    .onError(TwitterNameErrorHandler(this, emitter))
                    .onCompleted(TwitterCompleteForwarder(emitter))
                    .subscribe()
        }
    }
}
