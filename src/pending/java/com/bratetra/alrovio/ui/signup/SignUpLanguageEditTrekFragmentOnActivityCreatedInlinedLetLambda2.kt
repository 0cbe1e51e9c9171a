/*
 * Rx action that, when called, passes the captured sign-up user to the fragment's saveToRealm.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpUserEntity
import rx.functions.Action0
/**
 * サインアップユーザーの情報保存処理
 */
class SignUpLanguageEditTrekFragmentOnActivityCreatedInlinedLetLambda2(val signUpUser: SignUpUserEntity,
                                    private val fragment: SignUpLanguageEditTrekFragment) : Action0 {

    override fun call() {
        fragment.saveToRealm(signUpUser)
    }
}
