/*
 * Passes any Throwable given to this callback straight to the wrapped emitter's onError, without
 * wrapping it.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity

import rx.Emitter

class FacebookErrorForwarder(private val emitter: Emitter<SignUpParamsEntity>): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        emitter.onError(it)
    }
}
