package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import rx.Emitter

/**
 * Обрабатываем ошибку в проверке имени или email
 */
internal class EmitErrorAction(private val emitter: Emitter<SignUpParamsEntity>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Forwards an error from either availability request, ending the stream with no params.
        emitter.onError(throwable)
    }
}
