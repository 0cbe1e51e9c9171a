/*
 * Drives a sign-up account-edit screen: it seeds and reads back sign-up data, validates the user
 * name, email and password through a use case, and pushes results or errors to an attached view.
 * Each asynchronous check is an Rx chain whose callbacks are delivered on the Android main thread
 * and whose subscription goes into one CompositeSubscription, so detachView cancels all pending
 * work at once. attachView must run before any other method, because every path writes to the
 * lateinit view. Local checks return a Pair of message and pass flag; only when they pass does the
 * presenter ask the server about availability.
 */
package com.bratetra.alrovio.presentation.presenter.signUpV1

import android.content.Context
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.SignUpParams
import com.bratetra.alrovio.domain.usecase.signUpV1.SignUpAccountEditUseCase
import com.bratetra.alrovio.enums.SignUpType
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.signUpV1.SignUpAccountEditView
import com.bratetra.alrovio.util.ValidatorImpl
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class SignUpAccountEditPresenter(internal val useCase: SignUpAccountEditUseCase, val compositeSubscription: CompositeSubscription, val validator: ValidatorImpl) : Presenter<SignUpAccountEditView> {

    /**
     * Matches one character from the ASCII punctuation ranges ! to /, : to @, [ to ` and { to ~,
     * plus ≠; createUserNameFromEmail deletes every match.
     */
    private val USER_NAME_REGEX = "[!-/:-@≠\\[-`{-~]".toRegex()

    companion object {
        // These values are compared with the type string that the use case hands to the validation
        // callbacks in onClickNextButton, so they must equal what the use case sends.
        const val NAME = "name"
        const val EMAIL = "mail"
        const val PASS = "password"
    }

    /**
     * Set only by attachView; any call made before it throws UninitializedPropertyAccessException.
     */
    private lateinit var view: SignUpAccountEditView

    override fun attachView(view: SignUpAccountEditView) {
        this.view = view
    }

    override fun detachView() {
        // clear() unsubscribes every chain added so far but leaves the composite usable, so a view
        // attached later can start new requests.
        compositeSubscription.clear()
    }

    fun initViews(signUpParams: SignUpParams, signUpType: SignUpType) {
        // The params are saved first so that the following get() emits them back, and the view is
        // filled from its user.
        useCase.save(signUpParams)
        compositeSubscription.add(
            onNext(useCase.get().observeOn(AndroidSchedulers.mainThread())) {
                // Email and Facebook sign-up prefill the email field, Twitter prefills the user
                // name, and any other type leaves the view untouched.
                when (signUpType) {
                    SignUpType.EMAIL -> {
                        view.initEmailSignUpView(it.user.email)
                    }
                    SignUpType.FACEBOOK -> {
                        view.initFacebookSignUpView(it.user.email)
                    }
                    SignUpType.TWITTER -> {
                        view.initTwitterSignUpView(it.user.name)
                    }
                    else -> {
                        // noop
                    }
                }
            }
                .onError {
                    showErrorMessage()
                }
                .onCompleted(SignUpAccountEditPresenterInitViewsClosure3)
                .subscribe()
        )
    }

    fun onClickNextButton(userName: String, signUpType: SignUpType, email: String? = null, password: String? = null) {
        // The loading state is set before the branch, so each branch below must undo it on every
        // outcome: validation failure, error and completion.
        view.showLoading()
        view.disableNextButton()

        when (signUpType) {
            SignUpType.EMAIL -> {
                compositeSubscription.add(
                    onNext(useCase.checkEmailSignUpParameterOnClickNextButton({ result, type ->
                        view.hideLoading()
                        view.enableNextButton()

                        if (type == EMAIL) {
                            view.setErrorToUserEmailEditText(result.first)
                        }
                        if (type == NAME) {
                            view.setErrorToUserNameEditText(result.first)
                        }
                        if (type == PASS) {
                            view.setErrorToPasswordEditText(result.first)
                        }
                    }, userName, email ?: "", password ?: "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())) {
                        // Each item the chain emits opens the language selection view.
                        view.showLanguageSelectView(it)
                    }
                        .onError {
                            view.hideLoading()
                            view.enableNextButton()
                            showErrorMessage()
                        }
                        .onCompleted {
                            view.hideLoading()
                            view.enableNextButton()
                        }
                        .subscribe()
                )
            }

            SignUpType.FACEBOOK -> {
                // Same flow as email sign-up but without a password, so only email and name errors
                // can be reported.
                compositeSubscription.add(onNext(useCase.checkFacebookSignUpParameterOnClickNextButton({ result, type ->
                    view.hideLoading()
                    view.enableNextButton()

                    if (type == EMAIL) {
                        view.setErrorToUserEmailEditText(result.first)
                    }
                    if (type == NAME) {
                        view.setErrorToUserNameEditText(result.first)
                    }
                }, userName, email ?: "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())) {
                    view.showLanguageSelectView(it)
                }
                    .onError {
                        view.hideLoading()
                        view.enableNextButton()
                        showErrorMessage()
                    }
                    .onCompleted {
                        view.hideLoading()
                        view.enableNextButton()
                    }
                    .subscribe())
            }

            SignUpType.TWITTER -> {
                compositeSubscription.add(
                    onNext(
                        useCase.checkTwitterSignUpParameterOnClickNextButton({
                            view.hideLoading()
                            view.enableNextButton()

                            view.setErrorToUserNameEditText(it.first)
                        }, userName)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    ) {
                        view.showLanguageSelectView(it)
                    }
                        .onError {
                            view.hideLoading()
                            view.enableNextButton()
                            showErrorMessage()
                        }
                        .onCompleted {
                            view.hideLoading()
                            view.enableNextButton()
                        }
                        .subscribe())
            }

            else -> {
                // noop
            }
        }
    }

    fun requestEmail(context: Context) {
        // An empty list does nothing, a single address is applied directly, and two or more are
        // offered in a selection dialog.
        val emailList = useCase.getEmails(context)

        if (emailList.isNotEmpty()) {

            if (emailList.size == 1) {
                setUserNameAndEmail(emailList[0])
            } else {
                view.showEmailSelectDialog(emailList.toTypedArray())
            }
        }
    }

    fun checkUserName(userName: String) {
        // The pair's second value is the local pass flag; the server is asked about availability
        // only when it is true, otherwise the first value is shown as the error.
        val useCaseResult = useCase.checkUserNameCase(userName)

        if (useCaseResult.second) {
            compositeSubscription.add(onNext(
                useCase.checkUserNameAvailability(userName).observeOn(AndroidSchedulers.mainThread()),
                SignUpAccountEditPresenterCheckUserNameClosure
            )
                .onError(SignUpAccountEditPresenterCheckUserNameClosure2)
                .onCompleted(SignUpAccountEditPresenterCheckUserNameClosure3)
                .subscribe())
        } else {
            view.setErrorToUserNameEditText(useCaseResult.first)
        }
    }

    fun checkEmail(email: String) {
        // Follows the same two-stage check as checkUserName, but for the email field.
        val useCaseResult = useCase.checkEmailCase(email)

        if (useCaseResult.second) {
            compositeSubscription.add(onNext(
                useCase.checkEmailAvailability(email).observeOn(AndroidSchedulers.mainThread()),
                SignUpAccountEditPresenterCheckEmailClosure
            )
                .onError(SignUpAccountEditPresenterCheckEmailClosure2)
                .onCompleted(SignUpAccountEditPresenterCheckEmailClosure3)
                .subscribe())
        } else {
            view.setErrorToUserEmailEditText(useCaseResult.first)
        }
    }

    fun setUserNameAndEmail(email: String) {
        // For example, "ab.cd+1@host" yields "abcd1".
        val userName = createUserNameFromEmail(email)

        view.setUserNameAndEmail(userName, email)

        // The availability requests are sent only when both values are non-empty. Because of the
        // address split, a non-empty email can still give an empty user name, such as "@host".
        if (userName.isNotEmpty() && email.isNotEmpty()) {
            // The name and email requests run independently, so either can finish first and one
            // can fail while the other succeeds.
            compositeSubscription.add(onNext(
                useCase.checkUserNameAvailability(userName).observeOn(AndroidSchedulers.mainThread())
            ) { response ->
                val result = validator.handleNameResponce(response)
                handleNameResponseResult(result)
            }
                .onError {
                    showErrorMessage()
                }.onCompleted(SignUpAccountEditPresenterSetUserNameAndEmailClosure3)
                .subscribe())

            compositeSubscription.add(onNext(
                useCase.checkEmailAvailability(email).observeOn(AndroidSchedulers.mainThread())
            ) { response ->
                val result = validator.handleMailResponce(response)
                handleEmailResponseResult(result)
            }
                .onError {
                    showErrorMessage()
                }.onCompleted(SignUpAccountEditPresenterSetUserNameAndEmailClosure6)
                .subscribe())
        }
    }

    fun setUserNameOnInputEmail(email: String) {
        val userName = createUserNameFromEmail(email)

        // Only the user name is derived here; an empty string is passed as the email and no
        // availability check is sent.
        view.setUserNameAndEmail(userName, "")
    }

    fun handleNameEditTextOnFocusChangeListener(hasFocus: Boolean, name: String = "", email: String = ""): Boolean {
        // ユーザ名に入力がない場合は、バリデーションチェックを行わず、エラーなしという見た目にします。入力を促すのはフォーカスを当てた場合なので
        if (!hasFocus && name.isEmpty()) {
            // Marks the field as passed without running any validation.
            view.setUserNameValidationPassed()
        }
        return false
    }

    internal fun createUserNameFromEmail(email: String): String {
        // split("@") on text without "@" returns the whole string, and on an empty string returns
        // one empty element, so first() never fails.
        var userName = email.split("@").first()

        userName = userName.replace(USER_NAME_REGEX, "")

        return userName
    }

    private fun showErrorMessage() {
        // Every failed request shows this one generic message instead of details of the failure.
        view.showMessage(R.string.error_common_message)
    }

    private fun handleNameResponseResult(result: Pair<String, Boolean>) {
        // A true second value marks the field as valid; otherwise first is the error text to
        // display.
        if (result.second) {
            view.setUserNameValidationPassed()
        } else {
            view.setErrorToUserNameEditText(result.first)
        }
    }

    private fun handleEmailResponseResult(result: Pair<String, Boolean>) {
        // Mirrors handleNameResponseResult for the email field.
        if (result.second) {
            view.setEmailValidationPassed()
        } else {
            view.setErrorToUserEmailEditText(result.first)
        }
    }
}
