/*
 * Validates the name, e-mail and password typed on the sign-up account screen and, when all are
 * accepted, writes them into the stored sign-up params and emits those params. The call first runs
 * three local checks from useCase and reports each failure through validate. Only when all three
 * pass does it combine the two server availability streams, built with the 1x1–1x5 closures, into
 * a map keyed by NAME and EMAIL. Every path ends the emitter: with the updated params, with
 * completion alone, or with the combined stream's error.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.SignUpParams
import com.bratetra.alrovio.util.extension.onNext

import rx.AsyncEmitter
import rx.a.b.a_2
import rx.b.b_2
import rx.schedulers.Schedulers

/**
 * validate receives a failed check pair together with the key of the field it belongs to; NAME,
 * EMAIL and PASS are those keys, and NAME and EMAIL also index the combined map.
 */
class SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure(
    val useCase: SignUpAccountEditUseCaseImpl,
    val userName: String,
    val email: String,
    val password: String,
    val validate: (Pair<String, Boolean>, String) -> Unit,
    val NAME: String,
    val EMAIL: String,
    val PASS: String
) : b_2<AsyncEmitter<SignUpParams>> {

    override fun call(emitter: AsyncEmitter<SignUpParams>) {
        val nameCheck = useCase.checkUserNameCase(userName)
        val mailCheck = useCase.checkEmailCase(email)
        val passwordCheck = useCase.checkPasswordSize(password)
        // Each failing check is reported, not just the first, so a bad name and a short password
        // yield two validate calls before the emitter completes.
        if (!nameCheck.second) validate(nameCheck, NAME)
        if (!mailCheck.second) validate(mailCheck, EMAIL)
        if (!passwordCheck.second) validate(passwordCheck, PASS)
        // The server is only queried when all three local checks pass; otherwise the emitter
        // completes without a value.
        if (nameCheck.second && mailCheck.second && passwordCheck.second) {
            // Checks name and e-mail availability on the server and combines both results by key
            rx.b_2.b(
                useCase.checkUserNameAvailability(userName).b(Schedulers.io())
                    .a(a_2.a())
                    .d(SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x1(this))
                    .c(SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x2(this)),
                useCase.checkEmailAvailability(email).b(Schedulers.io())
                    .a(a_2.a())
                    .d(SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x3(this))
                    .c(SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x4(this)),
                SignUpAccountEditUseCaseImplCheckEmailSignUpParameterOnClickNextButtonClosure1x5(this)
            ).onNext { map ->
                if (map[NAME]?.second ?: false && map[EMAIL]?.second ?: false) {
                    // Blocking read of the stored sign-up params
                    val params = rx.c.a_2.a(useCase.get()).a()
                    // The confirmation is set to the same value as the password, so both stored
                    // fields match after this step.
                    params.user.email = email
                    params.user.name = userName
                    params.user.password = password
                    params.user.passwordConfirmation = password
                    useCase.save(params)
                    emitter.onNext(params)
                    emitter.onCompleted()
                } else {
                    // Only the server results that failed are reported, and an absent key is
                    // skipped. For example, if the name is taken and the e-mail is free, only
                    // validate(nameResult, NAME) runs and no params are emitted.
                    map[NAME]?.let { if (!it.second) validate(it, NAME) }
                    map[EMAIL]?.let { if (!it.second) validate(it, EMAIL) }
                    emitter.onCompleted()
                }
            }.onError { emitter.onError(it) }
                .onCompleted { emitter.onCompleted() }
                .subscribe()
        } else {
            emitter.onCompleted()
        }
    }
}
