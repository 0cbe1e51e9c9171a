/*
 * Checks a sign-up's user name, first locally and then against the server, for an RxJava emitter.
 * Unlike the name-and-email check, a local failure is not shown on the view. It is sent to the
 * emitter as a ValidationFailureException of type NAME. A name that passes goes to the server
 * availability check, and the original params are passed on each time that check emits.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.param.SignUpParams
import com.bratetra.alrovio.exception.ValidationFailureException
import com.bratetra.alrovio.kotlin.onNext
import retrofit.RetrofitError
import rx.Emitter
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

internal class AccountEditDialogPresenterValidateNameForTwitterOnSignUpClosure(private val presenter: AccountEditDialogPresenter,
                                                                                private val params: SignUpParams)
    : Action1<Emitter<SignUpParams>> {

    override fun call(emitter: Emitter<SignUpParams>) {
        if (!presenter.validateName(params.user.name).second) {
            emitter.onError(ValidationFailureException(presenter.validateName(params.user.name).first, ValidationFailureException.ErrorType.NAME))
        } else {

            // Setting this as the emitter's subscription means that unsubscribing from the emitter
            // also unsubscribes from the request.
            emitter.setSubscription(ApiClientManager.getGuestApiClient().checkNameAvailability(params.user.name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onNext { emitter.onNext(params) }
                    .onError { throwable ->
                        if (throwable is RetrofitError && throwable.response?.status == 409) {
                            emitter.onError(ValidationFailureException(presenter.view.context().getString(R.string.signup_basic_info_error_name_unique), ValidationFailureException.ErrorType.NAME))
                        } else {
                            // Any other failure, including network errors, is passed on unchanged.
                            emitter.onError(throwable)
                        }
                    }
                    .onCompleted { emitter.onCompleted() }
                    .subscribe())
        }
    }
}
