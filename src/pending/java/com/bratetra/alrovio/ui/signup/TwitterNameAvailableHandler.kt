/*
 * Emits the original sign-up params once the name check returns any response. The response status
 * and body are not inspected.
 */
package com.bratetra.alrovio.ui.signup

import km.e_2

import retrofit.client.Response

import com.bratetra.alrovio.data.entity.SignUpParamsEntity

class TwitterNameAvailableHandler(private val outer: AccountEditDialogPresenterValidateNameForTwitterOnSignUpClosure, private val emitter: e_2<SignUpParamsEntity>): (Response) -> Unit {
    override fun invoke(response: Response) {
        emitter.onNext(outer.param)
    }
}
