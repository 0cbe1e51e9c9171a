package com.bratetra.alrovio.ui.signup

import rx.Emitter as e_2

import com.bratetra.alrovio.data.entity.SignUpParamsEntity

/**
 * Ends the sign-up emitter once the name check completes.
 */
class TwitterCompleteForwarder(private val emitter: e_2<SignUpParamsEntity>): () -> Unit {
    override fun invoke() {
        emitter.onCompleted()
    }
}
