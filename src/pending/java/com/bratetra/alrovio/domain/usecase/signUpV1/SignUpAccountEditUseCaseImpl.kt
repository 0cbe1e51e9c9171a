package com.bratetra.alrovio.domain.usecase.signUpV1

import android.accounts.AccountManager
import android.content.Context
import com.bratetra.alrovio.data.entity.param.SignUpParams
import com.bratetra.alrovio.domain.repository.signUpV1.SignUpRepository
import com.bratetra.alrovio.util.ValidatorImpl
import retrofit.client.Response
import rx.Emitter
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Use case for editing sign-up account fields; network checks run on the io scheduler and
 * validation rules come from the validator.
 */
class SignUpAccountEditUseCaseImpl(internal val repository: SignUpRepository,
                                   internal val validator: ValidatorImpl): SignUpAccountEditUseCase {
    override fun save(signUpParams: SignUpParams) {
        repository.save(signUpParams)
    }

    /**
     * Subscribes on the io scheduler so the repository read never runs on the caller's thread.
     */
    override fun get(): Observable<SignUpParams> =
        repository
            .get()
            .subscribeOn(Schedulers.io())

    /**
     * Returns the names of Google-type accounts on the device, in AccountManager order; an empty
     * list when there are none.
     */
    override fun getEmails(context: Context): List<String> {
        val emails: MutableList<String> = mutableListOf()
        val accountManager = AccountManager.get(context)
        val accounts = accountManager.getAccountsByType("com.google")
        (0..(accounts.size - 1)).forEach {
            emails.add(accounts[it].name)
        }
        return emails
    }

    /**
     * Errors from the availability request are turned into a Response stream by the validator
     * instead of terminating the subscriber.
     */
    override fun checkUserNameAvailability(userName: String): Observable<Response> =
        validator
            .checkIsUserNameAvailable(userName)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext {
                validator.responseObservableOnError(it)
            }

    /**
     * Same error handling as the user name check: failures are mapped through the validator rather
     * than propagated.
     */
    override fun checkEmailAvailability(email: String): Observable<Response> =
            validator
                    .checkIsEmailAvailable(email)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext {
                        validator.responseObservableOnError(it)
                    }

    override fun checkUserNameCase(userName: String): Pair<String, Boolean> = validator.checkName(userName)

    override fun checkEmailCase(email: String): Pair<String, Boolean> = validator.checkEmail(email)

    override fun checkPasswordSize(password: String): Pair<String, Boolean> = validator.checkPassword(password)

    /**
     * The keys "name", "mail" and "password" label each field's check result when it is passed to
     * validate; backpressure is off, so emissions are not buffered or dropped.
     */
    override fun checkEmailSignUpParameterOnClickNextButton(validate: (Pair<String, Boolean>, String) -> Unit,
                                                            userName: String,
                                                            email: String,
                                                            password: String): Observable<SignUpParams> = Observable
            .create(SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure(this@SignUpAccountEditUseCaseImpl,
                        userName,
                        email,
                        password,
                        validate,
                        "name",
                        "mail",
                        "password"), Emitter.BackpressureMode.NONE)

    /**
     * Same as the email flow without a password, so only the "name" and "mail" keys are passed.
     */
    override fun checkFacebookSignUpParameterOnClickNextButton(validate: (Pair<String, Boolean>, String) -> Unit,
                                                               userName: String, email: String): Observable<SignUpParams> =
            Observable
                    .create(SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure(this@SignUpAccountEditUseCaseImpl,
                                userName,
                                email,
                                validate,
                                "name",
                                "mail"), Emitter.BackpressureMode.NONE)

    /**
     * Only the user name is checked here, so validate takes just the check result and no field
     * key.
     */
    override fun checkTwitterSignUpParameterOnClickNextButton(validate: (Pair<String, Boolean>) -> Unit,
                                                              userName: String): Observable<SignUpParams> =
            Observable
                    .create(SignUpAccountEditUseCaseImplCheckTwitterSignUpParameterOnClickNextButtonClosure(this@SignUpAccountEditUseCaseImpl,
                                userName,
                                validate), Emitter.BackpressureMode.NONE)

}
