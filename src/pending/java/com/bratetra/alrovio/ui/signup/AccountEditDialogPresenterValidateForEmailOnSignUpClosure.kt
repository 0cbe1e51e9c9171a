/*
 * Validates sign-up parameters for an emitter. Name, email and password are first checked locally.
 * Only when all three pass are name and email availability requested from the guest API and
 * combined with zip. The emitter gets the parameters when both are available, or an error after
 * the failing fields are marked. When local validation fails, it gets only completion.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.util.extension.onNext
import km.Emitter
import nm.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func2
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Async signup validation action.
 */
internal class AccountEditDialogPresenterValidateForEmailOnSignUpClosure(private val presenter: AccountEditDialogPresenter, private val param: SignUpParamsEntity) : Action1<Emitter<SignUpParamsEntity>> {

    /**
     * Each failing check writes its message, the pair's first value, to its own field, so several
     * fields can show errors at once.
     */
    override fun call(emitter: Emitter<SignUpParamsEntity>) {
        if (!presenter.validateName(param.user.name).second) {
            presenter.view.setErrorToNameInputLayout(presenter.validateName(param.user.name).first)
        }
        if (!presenter.validateEmail(param.user.email).second) {
            presenter.view.setErrorToMailInputLayout(presenter.validateEmail(param.user.email).first)
        }
        if (!presenter.validatePass(param.user.password).second) {
            presenter.view.setErrorToPasswordInputLayout(presenter.validatePass(param.user.password).first)
        }

        // Any local failure skips the server calls entirely.
        if (presenter.validatePass(param.user.password).second && presenter.validateEmail(param.user.email).second && presenter.validateName(param.user.name).second) {
            // Zip waits for one graded result from each request. A request error is turned into a
            // response by the validator and graded like a normal reply. The name request switches
            // to the main thread before its error fallback; the mail request switches after it.
            val asyncValidation = Observable.zip(
                    ApiClientManager.getGuestApiClient().checkNameAvailability(param.user.name)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorResumeNext { throwable ->
                                presenter.validator.responseObservableOnError(throwable)
                                        .toBlocking()
                                        .single()
                                        .let { Observable.just(it) }
                            }
                            .map { response ->
                                presenter.validator.handleNameResponce(response)
                            },
                    ApiClientManager.getGuestApiClient().checkEmailAvailability(param.user.email)
                            .subscribeOn(Schedulers.io())
                            .onErrorResumeNext { throwable ->
                                presenter.validator.responseObservableOnError(throwable)
                                        .toBlocking()
                                        .single()
                                        .let { Observable.just(it) }
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { response ->
                                presenter.validator.handleMailResponce(response)
                            },
                    Func2<Pair<String, Boolean>?, Pair<String, Boolean>?, Map<String, Pair<String, Boolean>>> { userNameValidationResult, mailValidationResult ->
                        val map = LinkedHashMap<String, Pair<String, Boolean>>()
                        // These keys must match the lookups below.
                        map.put("name", userNameValidationResult!!)
                        map.put("mail", mailValidationResult!!)
                        map
                    }
            )

            // Subscribing starts both requests, and the combined stream's error and completion are
            // forwarded to the emitter.
            asyncValidation
                    .onNext { responses: Map<String, Pair<String, Boolean>> ->
                        if (responses["name"]!!.second && responses["mail"]!!.second) {
                            emitter.onNext(param)
                        } else {
                            // Only fields whose availability check failed get their message.
                            responses["name"]?.let { nameResponse -> if (!nameResponse.second) presenter.view.setErrorToNameInputLayout(nameResponse.first) }
                            responses["mail"]?.let { mailResponse -> if (!mailResponse.second) presenter.view.setErrorToMailInputLayout(mailResponse.first) }

                            // The message is empty and the type is ELSE, since field messages are
                            // already shown.
                            val validationThrowable = ValidationFailureException("", ValidationFailureException.ErrorType.ELSE)
                            emitter.onError(validationThrowable)
                        }
                    }
                    .onError { emitter.onError(it) }
                    .onCompleted { emitter.onCompleted() }
                    .subscribe()
        } else {
            // Local validation failed, so the emitter finishes without a value or an error.
            emitter.onCompleted()
        }
    }
}
