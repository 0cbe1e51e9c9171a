/*
 * Callback that hands any Throwable it receives straight to the wrapped nullable-typed emitter's
 * onError, with no filtering or wrapping.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity
import rx.Emitter

/**
 * Передаём ошибку проверки имени дальше
 */
internal class TwitterEmitErrorAction(private val emitter: Emitter<SignUpParamsEntity?>) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        emitter.onError(throwable)
    }
}
