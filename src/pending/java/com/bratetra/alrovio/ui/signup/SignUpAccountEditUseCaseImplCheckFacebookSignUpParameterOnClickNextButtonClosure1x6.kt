/*
 * Finishes the Facebook sign-up check from the combined name/e-mail map. Either it copies the
 * action's name and e-mail into the stored sign-up params, saves them and emits them, or it
 * reports each failed result through the action's validate. The emitter is completed on both
 * paths.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.SignUpParams

import rx.AsyncEmitter
import rx.c.a_2

class SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure1x6(private val action: CheckFacebookSignUpParameterOnClickNextButtonAction, val emitter: AsyncEmitter<SignUpParams>) : (Map<String, Pair<String, Boolean>>) -> Unit {
    override fun invoke(map: Map<String, Pair<String, Boolean>>) {
        // A missing key counts as a failure. For example, with a valid name and a taken e-mail,
        // only validate(emailPair, EMAIL) runs and nothing is emitted; unlike the e-mail flow, the
        // stored password is left untouched.
        if (map[action.NAME]?.second ?: false &&
            map[action.EMAIL]?.second ?: false) {
            // Blocking read of the stored sign-up params
            val params = a_2.a(action.useCase.get()).a()
            params.user.email = action.email
            params.user.name = action.userName
            action.useCase.save(params)
            emitter.onNext(params)
            emitter.onCompleted()
        } else {
            map[action.NAME]?.let { if (!it.second) action.validate(it, action.NAME) }
            map[action.EMAIL]?.let { if (!it.second) action.validate(it, action.EMAIL) }
            emitter.onCompleted()
        }
    }
}
