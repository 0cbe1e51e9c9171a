/*
 * Ends the Twitter sign-up params stream by calling onCompleted on the wrapped emitter when
 * invoked.
 */
package com.bratetra.alrovio.ui.signup

import rx.Emitter

import com.bratetra.alrovio.data.entity.SignUpParamsEntity

class TwitterCompleteForwarder(private val emitter: Emitter<SignUpParamsEntity>): () -> Unit {
    override fun invoke() {
        emitter.onCompleted()
    }
}
