/*
 * Twitter variant of the Next-button check that validates only the user name. A local format check
 * runs first; if it fails, validate gets the pair and the stream ends. Otherwise the availability
 * request's errors, responses and results are handled by the Twitter-specific handler classes,
 * which push into the same emitter.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import com.bratetra.alrovio.util.extension.onNext
import n.c.b_2
import n.w

/**
 * Проверка при нажатии кнопки Next
 */
internal class TwitterNextButtonCheck(
        val useCase: SignUpAccountEditUseCaseImpl,
        val userName: String,
        val validate: (Pair<String, Boolean>) -> Unit) : b_2<w<SignUpParamsEntity?>> {

    override fun call(emitter: w<SignUpParamsEntity?>) {
        val nameValidationResult = useCase.checkUserNameCase(userName)
        if (!nameValidationResult.second) {
            validate(nameValidationResult)
            // Completes the emitter, so a failed local check ends the stream without a value.
            emitter.onCompleted()
            return
        }
        // Reached only when the local check passes.
        useCase.checkUserNameAvailability(userName)
                .f(TwitterNameAvailabilityErrorHandler(this))
                .e(TwitterNameResponseMapper(this))
                .onNext(TwitterNameResultHandler(this, emitter))
                .onError(TwitterEmitErrorAction(emitter))
                .onCompleted(TwitterEmitCompletedAction(emitter))
                .subscribe()
    }
}
