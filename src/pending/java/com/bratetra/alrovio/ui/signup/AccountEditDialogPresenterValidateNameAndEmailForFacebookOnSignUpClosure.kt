/*
 * Validates the name and email for a Facebook sign-up, first locally through the presenter and
 * then against the server, and reports the outcome through the emitter it is called with. A local
 * failure only puts error text on the matching input layouts. When both local checks pass, the two
 * server availability checks feed NameAndMailMerger. FacebookValidationResultHandler,
 * FacebookErrorForwarder and FacebookCompleteForwarder then relay the merged result to the
 * emitter.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.util.extension.onNext

import km.e_2

import nm.a_2

import pm.b_2

import rx.i_2
import rx.schedulers.Schedulers

class AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure(val presenter: AccountEditDialogPresenter, val param: SignUpParamsEntity): b_2<e_2<SignUpParamsEntity>> {

    override fun call(emitter: e_2<SignUpParamsEntity>) {
        // validateName returns a message and a flag. A false flag means the message is shown under
        // the field.
        if (!presenter.validateName(param.user.name).second) {
            presenter.view.setErrorToNameInputLayout(presenter.validateName(param.user.name).first)
        }
        if (!presenter.validateEmail(param.user.email).second) {
            presenter.view.setErrorToMailInputLayout(presenter.validateEmail(param.user.email).first)
        }
        // Both local checks run before this branch, so a bad name and a bad email each get their
        // own error at the same time.
        if (presenter.validateName(param.user.name).second && presenter.validateEmail(param.user.email).second) {
            // Both availability checks run together; their results are merged into one map
            i_2.x(
                    ApiClientManager.getGuestApiClient().checkNameAvailability(param.user.name)
                            .r(Schedulers.io())
                            .j(a_2.a())
                            .k(FacebookNameErrorFallback)
                            .i(FacebookNameResponseHandler(this)),

                    ApiClientManager.getGuestApiClient().checkEmailAvailability(param.user.email)
                            .r(Schedulers.io())
                            .k(FacebookMailErrorFallback)
                            .j(a_2.a())
                            .i(FacebookMailResponseHandler(this)),

                    NameAndMailMerger)

                    .onNext(FacebookValidationResultHandler(this, emitter))
                    .onError(FacebookErrorForwarder(emitter))
                    .onCompleted(FacebookCompleteForwarder(emitter))
                    .subscribe()
        } else {
            // A local failure completes without emitting params or an error, so the subscriber
            // sees an empty stream and the field errors are the only feedback.
            emitter.onCompleted()
        }
    }
}
