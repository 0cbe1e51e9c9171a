/*
 * Presenter for a sign-up dialog where the user edits name, email and password, with prefilled
 * Twitter, Facebook or plain email variants. attachView must run before any other method, since it
 * sets the view and creates the CompositeSubscription that every request is added to; detachView
 * unsubscribes them all. Local checks go through the validator, which returns a Pair of message
 * and validity; a false second puts the message on the matching input layout. Server availability
 * checks run on the io scheduler and report back the same way, while signUp chains param building,
 * provider-specific validation and two more stages before analytics and the thank-you dialog.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV2

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.RemoteConfigManager
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.entity.param.SignUpParams
import com.bratetra.alrovio.domain.usecase.signUpV2.SignUp3RegistrationUseCase
import com.bratetra.alrovio.exception.ValidationFailureException
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.signUpV2.AccountEditView
import com.bratetra.alrovio.util.ValidatorImpl
import javax.inject.Inject
import rx.Emitter.BackpressureMode
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class AccountEditDialogPresenter @Inject constructor(val useCase:SignUp3RegistrationUseCase, val validator: ValidatorImpl) : Presenter<AccountEditView> {


    /**
     * lateinit, so any call before attachView throws UninitializedPropertyAccessException.
     */
    private lateinit var view: AccountEditView
    private lateinit var compositeSubscription: CompositeSubscription

    override fun attachView(view: AccountEditView) {
        this.view = view
        // A fresh CompositeSubscription is needed on every attach, because an RxJava 1 composite
        // that has been unsubscribed in detachView unsubscribes anything later added to it at
        // once.
        compositeSubscription = CompositeSubscription()
    }

    override fun detachView() {
        compositeSubscription.unsubscribe()
    }


    /**
        Open with Twitter

     */

    fun setUpTwitterView(name: String) {
        view.setUpFieldsForTwitter()
        view.setUserName(name)
        // The name is checked locally first, and the server request starts only when second is
        // true; otherwise the local message is shown at once.
        if (validator.checkName(name).second) {

            // Errors are turned into a response observable by the validator, so network failures
            // also reach onNext as a response with a status.
            val nameSubscription = useCase.checkNameAvailability(name).subscribeOn(Schedulers.io())
                    .onErrorResumeNext { t -> validator.responseObservableOnError(t) }

                    .onNext {
                        // handleNameResponce decides validity; when it fails, status 409 puts its
                        // message on the name field, and any other status, e.g. 500, shows the
                        // generic error message instead.
                        if (!validator.handleNameResponce(it).second) {

                            when (it.status) {
                                409 -> {
                                    //duplication fail
                                    view.setErrorToNameInputLayout(
                                            validator.handleNameResponce(it).first)

                                }
                                else -> view.showMessage(R.string.error_common_message)
                            }
                        }

                    }
                    .onError(AccountEditDialogPresenterSetUpTwitterViewClosure3)
                    .onCompleted(AccountEditDialogPresenterSetUpTwitterViewClosure4)

                    .subscribe()

            compositeSubscription.add(nameSubscription)
        } else {
            view.setErrorToNameInputLayout(validator.checkName(name).first)

        }
    }


    /**
        Open with Facebook

     */
    fun setUpFacebookView(email: String, name: String) {
        view.setUpFieldsForFacebook()
        view.setEmail(email)
        view.setUserName(name)

        // Name and email errors are set independently, so a user with both fields invalid sees
        // both messages at once.
        if (!validateName(name).second) {
            view.setErrorToNameInputLayout(validateName(name).first)
        }
        if (!validateEmail(email).second) {
            view.setErrorToMailInputLayout(validateEmail(email).first)

        }

        // The remote check starts only when both local checks pass, so no request is made for
        // input already known to be invalid.
        if (validateEmail(email).second && validateName(name).second) {
            // zip waits for one name result and one email result and combines them; the onNext
            // below reads the combined item as a map keyed "name" and "mail" whose values are the
            // validator's Pairs.
            val nameAndEmailSubscription = Observable.zip(ApiClientManager.getGuestApiClient().checkNameAvailability(name)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorResumeNext {
                                // toBlocking().single() waits for the fallback observable's one
                                // item and rewraps it, so the error path still yields a response
                                // for handleNameResponce to map.
                                Observable.just(validator.responseObservableOnError(it).toBlocking().single())
                            }.map { validator.handleNameResponce(it) },
                    ApiClientManager.getGuestApiClient().checkEmailAvailability(email)
                            .subscribeOn(Schedulers.io())
                            .onErrorResumeNext {
                                Observable.just(validator.responseObservableOnError(it).toBlocking().single())
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { validator.handleMailResponce(it) }
                    , AccountEditDialogPresenterSetUpFacebookViewClosure5)
                    .onNext {

                        // When both entries are valid nothing is changed in the view; otherwise
                        // each failing field gets its own message.
                        if (it["name"]!!.second && it["mail"]!!.second) {

                        } else {
                            if (it["name"] != null && !it["name"]!!.second) {
                                view.setErrorToNameInputLayout(it["name"]!!.first)
                            }
                            if (it["mail"] != null && !it["mail"]!!.second) {
                                view.setErrorToMailInputLayout(it["mail"]!!.first)

                            }


                        }

                    }
                    .onError {
                        // Any error escaping the zip, from either source or the combiner, shows
                        // only the generic message.
                        e -> view.showMessage(R.string.error_common_message)

                    }
                    .onCompleted(AccountEditDialogPresenterSetUpFacebookViewClosure8)

                    .subscribe()

            compositeSubscription.add(nameAndEmailSubscription)

        }

    }

    fun setUpFacebookView(email: String) {
        view.setUpFieldsForFacebook()
        view.setEmail(email)
        // Loading is shown only when a request actually starts and is hidden again in onCompleted.
        if (validator.checkEmail(email).second) {
            view.showLoading()
            val emailSubscription = useCase.checkEmailAvailability(email).subscribeOn(Schedulers.io())
                    .onErrorResumeNext { t -> validator.responseObservableOnError(t) }
                    .onNext {
                        if (!validator.handleMailResponce(it).second) {
                            when (it.status) {
                                409 -> {
                                    //duplication fail
                                    view.setErrorToMailInputLayout(
                                            validator.handleMailResponce(it).first)

                                }
                                else -> view.showMessage(R.string.error_common_message)
                            }
                        }

                    }
                    .onError(AccountEditDialogPresenterSetUpFacebookViewClosure11)
                    .onCompleted { view.hideLoading() }
                    .subscribe()

            compositeSubscription.add(emailSubscription)
        } else {
            view.setErrorToMailInputLayout(validator.checkEmail(email).first)

        }
    }


    /**
     * Email sign-up needs no prefill and no server check when the dialog opens.
     */
    fun setUpEmailView() {
        view.setUpFieldsForEmail()
    }


    /**
     * email and password default to null so callers can omit them.
     */
    fun signUp(name: String, email:String ?= null, password: String ?= null, info:Boolean) {
        // Declared outside the chain because it is set inside the first flatMap and read later in
        // onNext for the finish event; a null oauthFrom becomes "".
        var oauthFrom = ""
        // Errors from the previous attempt are cleared so only this attempt's failures remain
        // visible.
        view.clearErrorFromMailInputLayout()
        view.clearErrorFromNameInputLayout()
        view.clearErrorFromPasswordInputLayout()
        view.showLoading()

        val nameAndMailSubscription = useCase.createSignUpParam(name,email,password,info)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    params ->

                    oauthFrom = params.user.oauthFrom ?: ""

                    // Only "twitter" and "facebook" get their own validation; any other value,
                    // including "", takes the email path, so a null oauthFrom is validated as an
                    // email sign-up.
                    when(oauthFrom) {
                        "twitter" -> validateNameForTwitterOnSignUp(params)
                        "facebook" -> validateNameAndEmailForFacebookOnSignUp(params)
                        else -> validateForEmailOnSignUp(params)
                    }
                }
                .flatMap(AccountEditDialogPresenterSignUpClosure2)
                .flatMap(AccountEditDialogPresenterSignUpClosure3)
                .onNext {

            // Events, the user property and the dialog are handled only after every stage has
            // emitted.
            sendFinishSignUpEvent(oauthFrom)
            setUserPropertyAboutHasDescriptionOrNot()
            view.hideLoading()
            view.showThankYouDialog()

        }
                .onError {
                    view.hideLoading()
                    // A ValidationFailureException carries a type that routes its message to the
                    // name, email or password field; ELSE only hides loading, and any other error
                    // shows the generic message.
                    if(it is ValidationFailureException) {
                        when(it.type) {
                            ValidationFailureException.ErrorType.NAME -> {
                                view.setErrorToNameInputLayout(it.message!!)
                            }

                            ValidationFailureException.ErrorType.EMAIL ->{
                                view.setErrorToMailInputLayout(it.message!!)
                            }

                            ValidationFailureException.ErrorType.PASS ->{
                                view.setErrorToPasswordInputLayout(it.message!!)
                            }
                            ValidationFailureException.ErrorType.ELSE -> {
                                // Do custom error handling!!.
                            }

                            else -> {
                                view.showMessage(R.string.error_common_message)

                            }
                        }
                    }
                    else {
                        view.showMessage(R.string.error_common_message)
                    }

                }
                .onCompleted {
                    // Loading is also hidden on completion, so it is cleared whether or not onNext
                    // ran.
                    view.hideLoading()
                }
                .subscribe()

        compositeSubscription.add(nameAndMailSubscription)


    }


    /**
     * Thin wrappers so the view can run the same local checks as the presenter; each returns the
     * validator's message and validity Pair.
     */
    fun validateEmail(email: String?): Pair<String, Boolean> {
        return validator.checkEmail(email)
    }

    fun validateName(name: String?): Pair<String, Boolean> {
        return validator.checkName(name)
    }

    fun validatePass(pass: String?): Pair<String, Boolean> { return validator.checkPassword(pass) }

    /**
     * Remote name check, e.g. run on its own; a result with second true leaves the field
     * untouched, and only a failing result sets an error.
     */
    fun checkNameDuplication(name: String) {
        val duplicationSubscription = ApiClientManager.getGuestApiClient().checkNameAvailability(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(AccountEditDialogPresenterCheckNameDuplicationClosure)
                .map { validator.handleNameResponce(it) }.onNext {


            if (!it.second) {
                view.setErrorToNameInputLayout(it.first)
            }


        }
                .onError(AccountEditDialogPresenterCheckNameDuplicationClosure4)
                .subscribe()

        compositeSubscription.add(duplicationSubscription)


    }

    /**
     * Same flow as checkNameDuplication, using checkEmailAvailability and handleMailResponce for
     * the mail field.
     */
    fun checkMailDuplication(mail: String) {
        val duplicationSubscription = ApiClientManager.getGuestApiClient().checkEmailAvailability(mail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(AccountEditDialogPresenterCheckMailDuplicationClosure)
                .map { validator.handleMailResponce(it) }.onNext {


            if (!it.second) {
                view.setErrorToMailInputLayout(it.first)
            }


        }
                .onError(AccountEditDialogPresenterCheckMailDuplicationClosure4)
                .subscribe()

        compositeSubscription.add(duplicationSubscription)


    }

   /**
    * Each provider branch wraps its own closure, given this presenter and the params, in fromAsync
    * so signUp can flatMap over an Observable<SignUpParams>; BackpressureMode.NONE applies no
    * buffering or dropping to what it emits.
    */
   private fun validateNameForTwitterOnSignUp(params: SignUpParams): Observable<SignUpParams> {
        return Observable.fromAsync<SignUpParams>(AccountEditDialogPresenterValidateNameForTwitterOnSignUpClosure(this, params), BackpressureMode.NONE)
    }

    private fun validateNameAndEmailForFacebookOnSignUp(params: SignUpParams): Observable<SignUpParams> {
        return Observable.fromAsync<SignUpParams>(AccountEditDialogPresenterValidateNameAndEmailForFacebookOnSignUpClosure(this, params), BackpressureMode.NONE)
    }

    private fun validateForEmailOnSignUp(params: SignUpParams): Observable<SignUpParams> {
        return Observable.fromAsync<SignUpParams>(AccountEditDialogPresenterValidateForEmailOnSignUpClosure(this, params), BackpressureMode.NONE)
    }


    /**
     * Sets "sign_up_with_description" to "true" or "false" from the remote config value; a value
     * matching neither constant leaves the property unset.
     */
    private fun setUserPropertyAboutHasDescriptionOrNot() {
        val onboardTopresentConfigStr = RemoteConfigManager.getSignUpDescriptionConfig()
        if (onboardTopresentConfigStr == RemoteConfigManager.HAS_DESCRIPTION) {
            AppController.getInstance().firebaseAnalytics.setUserProperty("sign_up_with_description", "true")
        } else if (onboardTopresentConfigStr == RemoteConfigManager.NO_DESCRIPTION) {
            AppController.getInstance().firebaseAnalytics.setUserProperty("sign_up_with_description", "false")
        }
    }

    /**
     * Two general finish events are always sent, then one per provider; "" or any unknown value
     * sends the email event.
     */
    private fun sendFinishSignUpEvent(oauthFrom: String) {
        FirebaseEvent.sendEvent("sign_up_finish_all_all")
        FirebaseEvent.sendEvent("sign_up_finish_all_v2")
        when (oauthFrom) {
            "twitter" -> FirebaseEvent.sendEvent("sign_up_finish_tw_v2")
            "facebook" -> FirebaseEvent.sendEvent("sign_up_finish_fb_v2")
            else -> FirebaseEvent.sendEvent("sign_up_finish_em_v2")
        }
    }


}
