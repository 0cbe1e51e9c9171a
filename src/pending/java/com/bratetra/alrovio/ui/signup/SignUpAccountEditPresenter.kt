/*
 * Validates the sign-up account form and moves it on to language selection. It checks user name
 * and e-mail format through useCase and their availability through useCase streams, then passes
 * each result through validator. attachView must run before any other method that touches view.
 * Every stream returned by useCase is added to compositeSubscription so that detachView can clear
 * it, and each stream observes on the Android main thread before it reaches view. The Pair results
 * use first as the error message and second as the pass flag.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.util.ValidatorImpl
import com.bratetra.alrovio.util.enums.SignUpType
import com.bratetra.alrovio.util.extension.onNext

import n.j.CompositeSubscription

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SignUpAccountEditPresenter(internal val useCase: SignUpAccountEditUseCase,
                                 val compositeSubscription: CompositeSubscription,
                                 val validator: ValidatorImpl) {

    /**
     * Character class stripped from the local part of an e-mail to build a user name. It holds the
     * ASCII ranges !-/, :-@, [-` and {-~ plus the character ≠.
     */
    private val USER_NAME_REGEX = "[!-/:-@≠\\[-`{-~]".toRegex()

    /**
     * Unset until attachView runs, so calling any method that uses view before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: SignUpAccountEditView

    /**
     * The keys that the validation-failure callbacks in onClickNextButton compare against, to pick
     * the field that shows the error.
     */
    companion object {
        const val EMAIL = "mail"
        const val NAME = "name"
        const val PASS = "password"
    }

    /**
     * Clears every availability, init and next-button subscription collected by the other methods.
     */
    fun detachView() {
        compositeSubscription.clear()
    }

    fun attachView(view: SignUpAccountEditView) {
        this.view = view
    }

    /**
     * Fills both fields from the e-mail and, when neither is empty, starts two independent
     * availability checks whose results update the name and e-mail fields separately.
     */
    fun setUserNameAndEmail(email: String) {
        val userName = createUserNameFromEmail(email)
        view.setUserNameAndEmail(userName, email)
        // An empty e-mail always yields an empty user name, so both network checks are skipped and
        // only the fields are set.
        if (userName.isNotEmpty() && email.isNotEmpty()) {
            compositeSubscription.add(useCase.checkUserNameAvailability(userName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onNext {
                        handleNameResponseResult(validator.handleNameResponce(it))
                    }
                    .onError {
                        showErrorMessage()
                    }
                    .onCompleted {
                    }
                    .subscribe())

            compositeSubscription.add(useCase.checkEmailAvailability(email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onNext {
                        handleEmailResponseResult(validator.handleMailResponce(it))
                    }
                    .onError {
                        showErrorMessage()
                    }
                    .onCompleted {
                    }
                    .subscribe())
        }
    }

    /**
     * Fills only the derived user name and passes "" for the e-mail, without running any
     * availability check.
     */
    fun setUserNameOnInputEmail(email: String) {
        val userName = createUserNameFromEmail(email)
        view.setUserNameAndEmail(userName, "")
    }


    /**
     * The local format check decides whether the availability request is worth sending. A failed
     * check shows its message at once and makes no request.
     */
    fun checkUserName(userName: String) {
        val checkUserNameCase = useCase.checkUserNameCase(userName)
        // second is the pass flag and first is the message shown on failure, as in
        // handleNameResponseResult.
        if (checkUserNameCase.second) {
            compositeSubscription.add(useCase.checkUserNameAvailability(userName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onNext {
                        handleNameResponseResult(validator.handleNameResponce(it))
                    }
                    .onError {
                        showErrorMessage()
                    }
                    .onCompleted {
                    }
                    .subscribe())
        } else {
            view.setErrorToUserNameEditText(checkUserNameCase.first)
        }
    }

    /**
     * Works the same way as checkUserName, but for the e-mail field and its own format and
     * availability calls.
     */
    fun checkEmail(email: String) {
        val checkEmailCase = useCase.checkEmailCase(email)
        if (checkEmailCase.second) {
            compositeSubscription.add(useCase.checkEmailAvailability(email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onNext {
                        handleEmailResponseResult(validator.handleMailResponce(it))
                    }
                    .onError {
                        showErrorMessage()
                    }
                    .onCompleted {
                    }
                    .subscribe())
        } else {
            view.setErrorToUserEmailEditText(checkEmailCase.first)
        }
    }

    /**
     * Takes the text before the first '@' and removes every USER_NAME_REGEX match. For example
     * "ab.c_d@host" splits to "ab.c_d", the '.' (in !-/) and '_' (in [-`) are dropped, and the
     * result is "abcd". Without an '@' the whole string is used.
     */
    internal fun createUserNameFromEmail(email: String): String =
            email.split("@".toRegex(), 0)[0].replace(USER_NAME_REGEX, "")

    /**
     * Maps the validator's Pair onto the view: true marks the name as passed, false shows first as
     * the field error.
     */
    private fun handleNameResponseResult(response: Pair<String, Boolean>) {
        if (response.second) {
            view.setUserNameValidationPassed()
        } else {
            view.setErrorToUserNameEditText(response.first)
        }
    }

    private fun handleEmailResponseResult(response: Pair<String, Boolean>) {
        if (response.second) {
            view.setEmailValidationPassed()
        } else {
            view.setErrorToUserEmailEditText(response.first)
        }
    }

    // region UseCases
    fun initViews(signUpParams: SignUpParamsEntity, signUpType: SignUpType) {
        // The params are saved first so that the following get() reads them back. The view is then
        // set up from the stored user, not from the argument.
        useCase.save(signUpParams)
        // Each sign-up type opens its own view setup. Twitter is set up from the user name, and
        // the others from the e-mail.
        compositeSubscription.add(useCase.get()
                .observeOn(AndroidSchedulers.mainThread())
                .onNext {
                    when (signUpType) {
                        SignUpType.EMAIL -> view.initEmailSignUpView(it.user.email)
                        SignUpType.FACEBOOK -> view.initFacebookSignUpView(it.user.email)
                        // A null name or Google e-mail becomes "" before it reaches the view.
                        // Email and Facebook pass the e-mail unchanged.
                        SignUpType.TWITTER -> view.initTwitterSignUpView(it.user.name ?: "")
                        SignUpType.GOOGLE -> view.initGoogleSignUpView(it.user.email ?: "")
                    }
                }
                .onError {
                    showErrorMessage()
                }
                .onCompleted {
                }
                .subscribe())
    }

    /**
     * Loading is shown and the button disabled up front. They are restored by the
     * validation-failure callback, by onCompleted, or by onError, which also shows the common
     * message.
     */
    fun onClickNextButton(userName: String, signUpType: SignUpType, email: String? = null, password: String? = null) {
        view.showLoading()
        view.disableNextButton()
        // Each branch runs one validation stream on the io scheduler. Email also checks the
        // password, Google and Facebook use the same name-and-e-mail check, and Twitter checks
        // only the name. Any onNext value is passed to showLanguageSelectView.
        when (signUpType) {
            SignUpType.EMAIL -> {
                // The lambda runs when validation fails. It restores the button and routes
                // result.first to a field chosen by type.
                compositeSubscription.add(useCase.checkEmailSignUpParameterOnClickNextButton({
                    result, type ->
                    view.run {
                        hideLoading()
                        enableNextButton()
                        // Inside this lambda, unqualified EMAIL, NAME and PASS are the companion
                        // String keys, not SignUpType values. A type matching none of them
                        // restores the button but sets no field error.
                        when (type) {
                            EMAIL -> setErrorToUserEmailEditText(result.first)
                            NAME -> setErrorToUserNameEditText(result.first)
                            PASS -> setErrorToPasswordEditText(result.first)
                        }
                    }
                }, userName, email ?: "", password ?: "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onNext {
                            view.showLanguageSelectView(it)
                        }
                        .onError {
                            view.run {
                                hideLoading()
                                enableNextButton()
                            }
                            showErrorMessage()
                        }
                        .onCompleted {
                            view.run {
                                hideLoading()
                                enableNextButton()
                            }
                        }
                        .subscribe())
            }
            // The callback handles only the EMAIL and NAME keys. A null email argument is sent as
            // "".
            SignUpType.GOOGLE -> {
                compositeSubscription.add(useCase.checkSignUpParameterOnClickNextButton({
                    result, type ->
                    view.run {
                        hideLoading()
                        enableNextButton()
                        when (type) {
                            EMAIL -> setErrorToUserEmailEditText(result.first)
                            NAME -> setErrorToUserNameEditText(result.first)
                        }
                    }
                }, userName, email ?: "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onNext {
                            view.showLanguageSelectView(it)
                        }
                        .onError {
                            view.run {
                                hideLoading()
                                enableNextButton()
                            }
                            showErrorMessage()
                        }
                        .onCompleted {
                            view.run {
                                hideLoading()
                                enableNextButton()
                            }
                        }
                        .subscribe())
            }
            SignUpType.FACEBOOK -> {
                compositeSubscription.add(useCase.checkSignUpParameterOnClickNextButton({
                    result, type ->
                    view.run {
                        hideLoading()
                        enableNextButton()
                        when (type) {
                            EMAIL -> setErrorToUserEmailEditText(result.first)
                            NAME -> setErrorToUserNameEditText(result.first)
                        }
                    }
                }, userName, email ?: "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onNext {
                            view.showLanguageSelectView(it)
                        }
                        .onError {
                            view.run {
                                hideLoading()
                                enableNextButton()
                            }
                            showErrorMessage()
                        }
                        .onCompleted {
                            view.run {
                                hideLoading()
                                enableNextButton()
                            }
                        }
                        .subscribe())
            }
            SignUpType.TWITTER -> {
                // Twitter's failure callback has no type, so every failure is shown on the user
                // name field.
                compositeSubscription.add(useCase.checkTwitterSignUpParameterOnClickNextButton({
                    result ->
                    view.run {
                        hideLoading()
                        enableNextButton()

                        setErrorToUserNameEditText(result.first)
                    }
                }, userName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onNext {
                            view.showLanguageSelectView(it)
                        }
                        .onError {
                            view.run {
                                hideLoading()
                                enableNextButton()
                            }
                            showErrorMessage()
                        }
                        .onCompleted {
                            view.run {
                                hideLoading()
                                enableNextButton()
                            }
                        }
                        .subscribe())
            }
        }
    }

    /**
     * When focus leaves an empty name field, the field is marked as passed rather than left in an
     * error state. The email argument is not read. Both paths return false.
     */
    fun handleNameEditTextOnFocusChangeListener(hasFocus: Boolean, name: String = "", email: String = ""): Boolean {
        if (!hasFocus && name.isEmpty()) {
            view.setUserNameValidationPassed()
            return false
        }
        return false
    }

    /**
     * Shared by every stream's onError. It always shows the common error string resource rather
     * than the thrown error.
     */
    private fun showErrorMessage() {
        view.showErrorMessage(R.string.error_common_message)
    }
    // endregion
}
