/*
 * Runs the Next-button validation for a name and email and reports through the emitter it is
 * given. Local format checks on the use case run first, and each failing field is passed to
 * validate with its key. Only when both pass are the two availability requests built, each given
 * Schedulers.io() and handler objects built around this check. ValidationResultsZipper is passed
 * to combine their results, and ZipResultHandler, EmitErrorAction and EmitCompletedAction then
 * drive the emitter.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.util.extension.onNext
import n.a.b.a_2
import n.c.b_2
import n.w
import n.x
import rx.schedulers.Schedulers

/**
 * Проверка при клике по кнопке Next
 */
internal class NextButtonCheck(
        val useCase: SignUpAccountEditUseCaseImpl,
        val userName: String,
        val email: String,
        val validate: (Pair<String, Boolean>, String) -> Unit,
        val nameKey: String,
        val emailKey: String) : b_2<w<SignUpParamsEntity>> {

    override fun call(emitter: w<SignUpParamsEntity>) {
        val nameResult = useCase.checkUserNameCase(userName)
        val emailResult = useCase.checkEmailCase(email)
        // Both checks run independently, so if both fail, validate is called twice, once with
        // nameKey and once with emailKey.
        if (!nameResult.second) {
            validate(nameResult, nameKey)
        }
        if (!emailResult.second) {
            validate(emailResult, emailKey)
        }
        // Network checks start only when both local checks pass. Otherwise the emitter completes
        // without a value.
        if (nameResult.second && emailResult.second) {
            x.b(
                useCase
                        .checkUserNameAvailability(userName)
                        .b(Schedulers.io())
                        .a(a_2.a())
                        .f(NameAvailabilityErrorHandler(this))
                        .e(NameResponseMapper(this)),
                useCase
                    .checkEmailAvailability(email)
                    .b(Schedulers.io())
                    .a(a_2.a())
                    .f(EmailAvailabilityErrorHandler(this))
                    .e(EmailResponseMapper(this)),
                ValidationResultsZipper(this))
                    .onNext(ZipResultHandler(this, emitter))
                    .onError(EmitErrorAction(emitter))
                    .onCompleted(EmitCompletedAction(emitter))
                    .subscribe()
        } else {
            emitter.onCompleted()
        }
    }
}
