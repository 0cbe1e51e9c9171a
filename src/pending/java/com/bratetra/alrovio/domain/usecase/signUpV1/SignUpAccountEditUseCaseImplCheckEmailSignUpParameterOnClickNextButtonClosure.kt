/*
 * Handles the Next-button check for email sign-up as an Action1 over an Emitter. It first checks
 * user name case, email case and password size locally and reports each failure through validate.
 * Only when all three pass does it start the remote name and email availability checks. Their
 * combined result, read by nameKey and emailKey, either saves and emits the filled SignUpParams or
 * reports the unavailable fields, and errors are passed on to the emitter.
 */
package com.bratetra.alrovio.domain.usecase.signUpV1

import com.bratetra.alrovio.data.entity.param.SignUpParams
import com.bratetra.alrovio.kotlin.onNext
import rx.Emitter
import rx.functions.Action1
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Validates the email sign-up input locally, then checks user name and email availability
 * and saves the sign-up parameters when both are available.
 */
internal class SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure(val impl: SignUpAccountEditUseCaseImpl, val userName: String,
                                 val email: String, val password: String,
                                 val validate: (Pair<String, Boolean>, String) -> Unit,
                                 val nameKey: String,
                                 val emailKey: String,
                                 val passwordKey: String) : Action1<Emitter<SignUpParams>> {

    override fun call(emitter: Emitter<SignUpParams>) {
        val userNameCheck = impl.checkUserNameCase(userName)
        val emailCheck = impl.checkEmailCase(email)
        val passwordCheck = impl.checkPasswordSize(password)
        // All three local checks run before any return, so every failing field is reported to
        // validate in one pass instead of stopping at the first.
        if (!userNameCheck.second) {
            validate(userNameCheck, nameKey)
        }
        if (!emailCheck.second) {
            validate(emailCheck, emailKey)
        }
        if (!passwordCheck.second) {
            validate(passwordCheck, passwordKey)
        }
        // Any local failure ends the call here, so the availability requests are never sent for
        // input that breaks the local rules.
        if (!(userNameCheck.second && emailCheck.second && passwordCheck.second))
            return

        Observable.b(impl.checkUserNameAvailability(userName)
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .d(SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x1(this))
                .c(SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x2(this)),
                impl.checkEmailAvailability(email)
                        .b(Schedulers.io())
                        .a(rx.a.b.a_2.a())
                        .d(SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x3(this))
                        .c(SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x4(this)),
                SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x5(this))
                .onNext {
                    val nameResult = it[nameKey]
                    // A missing entry counts as false through the elvis, so both the name and the
                    // email entries must be present and true to save.
                    if (nameResult?.second ?: false && it[emailKey]?.second ?: false) {
                        // Starts from the object built from impl.get() and overwrites only the
                        // user fields below.
                        val signUpParams = rx.e.a_2.a(impl.get()).a()
                        signUpParams.user.email = email
                        signUpParams.user.name = userName
                        signUpParams.user.password = password
                        // The confirmation gets the same value as the password because this flow
                        // takes only one password input.
                        signUpParams.user.passwordConfirmation = password
                        impl.save(signUpParams)
                        emitter.onNext(signUpParams)
                        emitter.onCompleted()
                    } else {
                        // Here a missing entry defaults to true and is skipped, so the !! below
                        // runs only when the entry exists and is false. For example, a false name
                        // and a true email report only the name.
                        if (!(it[nameKey]?.second ?: true))
                            validate(it[nameKey]!!, nameKey)
                        if (!(it[emailKey]?.second ?: true))
                            validate(it[emailKey]!!, emailKey)
                        emitter.onCompleted()
                    }
                }
                .onError {
                    emitter.onError(it)
                }
                .onCompleted {
                    emitter.onCompleted()
                }
                .subscribe()
    }
}
