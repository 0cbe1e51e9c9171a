package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpParamsEntity

import rx.Emitter as e_2

/**
 * Ends the sign-up emitter once the merged check completes.
 */
class FacebookCompleteForwarder(private val emitter: e_2<SignUpParamsEntity>): () -> Unit {
    override fun invoke() {
        emitter.onCompleted()
    }
}
