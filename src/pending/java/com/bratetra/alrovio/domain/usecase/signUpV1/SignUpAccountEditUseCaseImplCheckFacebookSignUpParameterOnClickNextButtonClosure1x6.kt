/*
 * Handles the combined availability map for Facebook sign-up. When both entries are true, it saves
 * and emits the params with the email and name set. Otherwise it reports each false entry through
 * validate and completes.
 */
package com.bratetra.alrovio.domain.usecase.signUpV1

import com.bratetra.alrovio.data.entity.param.SignUpParams
import rx.Emitter

internal class SignUpAccountEditUseCaseImplCheckFacebookSignUpParameterOnClickNextButtonClosure1x6(private val outer: FacebookSignUpAction,
                              private val emitter: Emitter<SignUpParams>) : (Map<String, Pair<String, Boolean>>) -> Unit {
    override fun invoke(it: Map<String, Pair<String, Boolean>>) {
        if (it[outer.nameKey]?.second ?: false && it[outer.emailKey]?.second ?: false) {
            val signUpParams = rx.e.a_2.a(outer.impl.get()).a()
            signUpParams.user.email = outer.email
            signUpParams.user.name = outer.userName
            // Unlike the email flow, this path sets no password fields before saving.
            outer.impl.save(signUpParams)
            emitter.onNext(signUpParams)
            emitter.onCompleted()
        } else {
            // Missing entries default to true here, so the !! only runs on an entry that is
            // present and false.
            if (!(it[outer.nameKey]?.second ?: true))
                outer.validate(it[outer.nameKey]!!, outer.nameKey)
            if (!(it[outer.emailKey]?.second ?: true))
                outer.validate(it[outer.emailKey]!!, outer.emailKey)
            emitter.onCompleted()
        }
    }

}
