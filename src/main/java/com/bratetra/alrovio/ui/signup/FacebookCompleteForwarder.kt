/*
 * Adapts a no-argument callback into onCompleted on the wrapped emitter, ending its sign-up params
 * stream.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity

import rx.Emitter

class FacebookCompleteForwarder(private val emitter: Emitter<SignUpParamsEntity>): () -> Unit {
    override fun invoke() {
        emitter.onCompleted()
    }
}
