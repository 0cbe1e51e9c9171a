/*
 * Drives the account-edit dialog used for sign-up. It fills in fields for Facebook, Twitter or
 * email sign-up, checks name and email locally through ValidatorImpl and remotely for
 * availability, and finally submits a sign-up request. attachView must run first, because it sets
 * the lateinit view and the compositeSubscription holder that every other method uses, and
 * detachView closes that session. Checks return Pair<String, Boolean>: second tells whether the
 * value passed, and first is the message the view shows when it did not. Requests are put on
 * Schedulers.io(), and their outcomes reach AccountEditView as field errors, toasts or loading
 * changes.
 */
package com.bratetra.alrovio.ui.signup

import bn.b_2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.util.ValidatorImpl
import com.bratetra.alrovio.util.extension.onNext

import nm.a_2

import rx.functions.Func1
import retrofit.client.Response

import rx.i_2
import rx.schedulers.Schedulers

/**
 * Keeps no state beyond the view and the subscription holder; the use case and the validator come
 * in through the constructor.
 */
class AccountEditDialogPresenter(val useCase: SignUp3RegistrationUseCase, val
validator: ValidatorImpl) {
    /**
     * Set only by attachView; because it is lateinit, reading it before that call throws.
     */
    internal lateinit var view: AccountEditView

    /**
     * A new one is created on every attachView. Every request in this class is added to it with
     * a(), and detachView calls b() on it.
     */
    private lateinit var compositeSubscription: b_2

    /**
     * Facebook setup that has only an email. A locally valid email starts a remote availability
     * check through the use case. An invalid one shows the validator's message and sends no
     * request.
     */
    fun setUpFacebookView(email: String) {
        view.setUpFieldsForFacebook()
        view.setEmail(email)
        if (validator.checkEmail(email).second){
            view.showLoading()
            // hideLoading is chained only to onCompleted, so showLoading here is undone on
            // completion and not in the onError closure shown.
            compositeSubscription.a( useCase.checkEmailAvailability(email)
                    .r(Schedulers.io())
                    .k(Func1<Throwable, i_2<out Response>>
                    { e -> validator.responseObservableOnError(e) })
                    .onNext { response ->
                        if (!validator.handleMailResponce(response).second) {
                            // A mail check that fails with status 409 shows the validator's
                            // message on the email field, and any other status gets the generic
                            // error toast. handleMailResponce is called again here just to read
                            // that message.
                            if (response.status != 409) {
                                view.toast(R
                                        .string
                                        .error_common_message)
                            }
                            else {
                                view
                                        .setErrorToMailInputLayout(validator
                                                .handleMailResponce(
                                                response).first)
                            }
                        }
                    }
                    .onError(AccountEditDialogPresenterSetUpFacebookViewClosure11)
                    .onCompleted { view.hideLoading() }
                    .subscribe())
                    }
        else {
            view
                    .setErrorToMailInputLayout(validator
                            .checkEmail(
                    email).first)
        }
    }

    fun setUpEmailView() {
        view.setUpFieldsForEmail()
    }

    /**
     * Must come before every other method. Each call replaces the view and starts a new
     * subscription holder, so requests added to the old holder are no longer reachable through
     * this presenter.
     */
    fun attachView(view: AccountEditView) {
        this.view = view
        this.compositeSubscription = b_2()
    }

    /**
     * Facebook setup with both email and name. Each validate call runs the validator again. For
     * example, a valid name with a bad email sets only the mail error and skips the network step,
     * because both checks must pass before any request is made.
     */
    fun setUpFacebookView(email: String, name: String) {
        view.setUpFieldsForFacebook()
        view.setEmail(email)
        view.setUserName(name)
        if (!validateName(name).second) {
            view.setErrorToNameInputLayout(validateName(name).first)
        }
        if (!validateEmail(email).second) {
            view.setErrorToMailInputLayout(validateEmail(email).first)
        }
        if (validateEmail(email).second && validateName(name).second) {
            // Both guest-client availability requests go to i_2.x together with a closure. onNext
            // then reads the single result as a map keyed "name" and "mail", each holding the
            // validator's Pair for that field.
            compositeSubscription.a(
                    i_2.x( ApiClientManager.getGuestApiClient().checkNameAvailability(name)
                            .r(Schedulers.io())
                            .j(a_2.a())
                            // the fallback observable is resolved synchronously and re-emitted as a single value
                            .k(Func1<Throwable, i_2<out Response>> { e ->
                                um.i_2(xm.a_2(validator.responseObservableOnError(e)).b())
                            })
                        .i(Func1<Response, Pair<String, Boolean>> { validator.handleNameResponce(it) })
                            ,
                            ApiClientManager.getGuestApiClient().checkEmailAvailability(email)
                            .r(Schedulers.io())
                            .k(Func1<Throwable, i_2<out Response>> { e ->
                                um.i_2(xm.a_2(validator.responseObservableOnError(e)).b())
                            })
                            .j(a_2.a())
                            .i(Func1<Response, Pair<String, Boolean>> { validator.handleMailResponce(it) }),
                            AccountEditDialogPresenterSetUpFacebookViewClosure5)
                    .onNext { map ->
                        if (map["name"]!!.second == false  ||
                                map["mail"]!!.second == false) {
                            // The outer test reads both keys. Only entries whose second is false
                            // reach the view, so a taken name and a free email mark just the name
                            // field.
                            if (map["name"] != null &&
                                    map["name"]!!.second == false) {
                                view.setErrorToNameInputLayout(map["name"]!!
                                        .first)
                            }
                            if (map["mail"] != null &&
                                    map["mail"]!!.second == false) {
                                view.setErrorToMailInputLayout(map["mail"]!!
                                        .first)
                            }
                        }
                    }
                    .onError({ throwable ->
                                view.toast(R
                                        .string
                                        .error_common_message)

                            })
                    .onCompleted(AccountEditDialogPresenterSetUpFacebookViewClosure8)
                    .subscribe())
        }
    }

    /**
     * Remote mail check on its own, with no loading indicator. Only a failing result changes the
     * view, and a passing one leaves any earlier mail error in place.
     */
    fun checkMailDuplication(mail: String) {
            compositeSubscription.
                    a(ApiClientManager.getGuestApiClient().checkEmailAvailability(mail)
                            .r(Schedulers.io())
                            .j(a_2.a())
                            .k(AccountEditDialogPresenterCheckMailDuplicationClosure)
                            .i (Func1<Response, Pair<String, Boolean>> { validator.handleMailResponce(it) })
                            .onNext { response -> if (!response.second) {
                                view.setErrorToMailInputLayout(response.first)
                            }
                            }
                            .onError(AccountEditDialogPresenterCheckMailDuplicationClosure4)
                            .subscribe())

    }

    /**
     * Name version of checkMailDuplication: the same chain, but with checkNameAvailability and
     * handleNameResponce, and failures go to the name field.
     */
    fun checkNameDuplication(name: String) {

            compositeSubscription.
                    a(ApiClientManager.getGuestApiClient().checkNameAvailability(name)
                            .r(Schedulers.io())
                            .j(a_2.a())
                            .k(AccountEditDialogPresenterCheckNameDuplicationClosure)
                            .i (Func1<Response, Pair<String, Boolean>> { validator.handleNameResponce(it) })
                            .onNext { response -> if (!response.second) {
                                view.setErrorToNameInputLayout(response.first)
                            }
                            }
                            .onError(AccountEditDialogPresenterCheckNameDuplicationClosure4)
                            .subscribe())
    }

    /**
     * Builds the email-path check from a closure that receives this presenter and param. signUp
     * picks it when oauthFrom is neither "facebook" nor "twitter".
     */
    private fun validateForEmailOnSignUp(param: SignUpParamsEntity)
            : i_2<SignUpParamsEntity> {
        return i_2.d(AccountEditDialogPresenterValidateForEmailOnSignUpClosure
        (this, param), 1)

    }

    /**
     * Twitter setup, which has only a name. A name that passes checkName starts a remote check
     * through the use case, and a failing name shows its local message and sends no request.
     */
    fun setUpTwitterView(name: String) {
        view.setUpFieldsForTwitter()
        view.setUserName(name)
        if (validator. checkName(name).second) {
            compositeSubscription.a(
                    useCase.checkNameAvailability(name)
                            .r(Schedulers.io())
                            .k(Func1<Throwable, i_2<out Response>>
                            { e -> validator.responseObservableOnError(e) })
                            .onNext { response ->
                                if (!validator.handleNameResponce(response).second) {
                                    // As in the email-only Facebook path, a 409 puts the
                                    // validator's message on the name field and any other failed
                                    // status shows the generic toast.
                                    if (response.status != 409) {

                                        view.toast(R
                                                .string
                                                .error_common_message)

                                    } else {
                                        view.setErrorToNameInputLayout(validator.handleNameResponce(response).first)
                                    }
                                }

                            }
                            .onError(AccountEditDialogPresenterSetUpTwitterViewClosure3)
                            .onCompleted(AccountEditDialogPresenterSetUpTwitterViewClosure4)
                            .subscribe())
        } else {
            view.setErrorToNameInputLayout(validator.checkName(name).first)

        }
    }

    /**
     * Picked by signUp for "facebook"; built the same way as validateForEmailOnSignUp, from its
     * own closure.
     */
    private fun validateNameAndEmailForFacebookOnSignUp(param: SignUpParamsEntity):
            i_2<SignUpParamsEntity> {
        return i_2.d(AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure(this,
        param), 1)

    }

    /**
     * Picked by signUp for "twitter"; built the same way, from its own closure.
     */
    private fun validateNameForTwitterOnSignUp(param: SignUpParamsEntity):
            i_2<SignUpParamsEntity> {
        return i_2.d(AccountEditDialogPresenterValidateNameForTwitterOnSignUpClosure(this, param),
        1)

    }

    /**
     * email and password default to null, so a social sign-up can pass only name and info. The
     * params built by the use case go through the provider-specific check and two more h steps
     * before the thank-you dialog is shown.
     */
    fun signUp(name: String, email: String? = null, password: String? = null, info: Boolean) {
        // The lambdas capture this. It is set in the first h step from param.user.oauthFrom and
        // read later in onNext, so sendFinishSignUpEvent gets the provider of the params that were
        // built.
        var oauthFrom = ""
        // Clears all three field errors before loading starts, so messages from an earlier attempt
        // do not stay next to a new result.
        view.clearErrorFromMailInputLayout()
        view.clearErrorFromNameInputLayout()
        view.clearErrorFromPasswordInputLayout()
        view.showLoading()
        compositeSubscription.a(useCase.createSignUpParam(name, email, password, info)
                .h { param: SignUpParamsEntity ->
                    oauthFrom = param.user.oauthFrom ?: ""
                            // A null oauthFrom has already become "", so it takes the email
                            // branch, the same as any unknown provider.
                            when (oauthFrom) {
                        "facebook" -> validateNameAndEmailForFacebookOnSignUp(param)
                        "twitter" -> validateNameForTwitterOnSignUp(param)
                        else -> validateForEmailOnSignUp(param)
                    }
                }
                .h(AccountEditDialogPresenterSignUpClosure2)
                .h(AccountEditDialogPresenterSignUpClosure3)
                .r(Schedulers.io())
                .j(a_2.a())
                .onNext { param ->
                    sendFinishSignUpEvent(oauthFrom)
                    view.hideLoading()
                    view.showThankYouDialog()
                }
                .onError { throwable: Throwable ->
                    view.hideLoading()
                    // A ValidationFailureException puts its message on the field that matches its
                    // type. Errors of any other kind, or an unlisted type, show the generic toast.
                    if (throwable is ValidationFailureException) {
                        when (throwable.type) {
                            ValidationFailureException.ErrorType.NAME -> {
                                view.setErrorToNameInputLayout(throwable.message!!)
                            }
                            ValidationFailureException.ErrorType.EMAIL -> {
                                view.setErrorToMailInputLayout(throwable.message!!)
                            }
                            ValidationFailureException.ErrorType.PASS -> {
                                view.setErrorToPasswordInputLayout(throwable.message!!)
                            }
                            // ELSE shows nothing; the user sees only the loading indicator go
                            // away.
                            ValidationFailureException.ErrorType.ELSE -> {
                            }
                            else -> {
                                view.toast(R
                                        .string
                                        .error_common_message)

                            }
                        }
                    } else view.toast(R.string.error_common_message)
                }
                .onCompleted { view.hideLoading() }
                .subscribe())

    }

    private fun sendFinishSignUpEvent(oauthFrom: String) {
    }

    /**
     * Returns the validator's Pair as it is. validateName and validatePass do the same for names
     * and passwords, so callers can run the same local checks this class uses.
     */
    fun validateEmail(email: String): Pair<String, Boolean> {
        return validator.checkEmail(email)
    }

    fun validateName(name: String): Pair<String, Boolean> {
        return validator.checkName(name)
    }
    fun validatePass(pass: String) :Pair<String,Boolean>{
        return  validator .checkPassword(pass)
    }

    /**
     * Calls b() on the holder from the latest attachView; before any attachView the lateinit field
     * throws.
     */
    fun detachView() {
        this.compositeSubscription.b()
    }
}
