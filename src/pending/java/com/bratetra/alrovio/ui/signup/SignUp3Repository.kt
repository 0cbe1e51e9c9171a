/*
 * Contract for saving sign-up progress (Facebook or Twitter tokens, or name, email and password)
 * and for assembling the final sign-up request, each result wrapped in i_2.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.preference.SignUpInfoEntity

import rx.i_2

interface SignUp3Repository {
    fun saveFbToken(token: String): i_2<SignUpInfoEntity>
    fun saveTwToken(token: String, secret: String): i_2<SignUpInfoEntity>
    fun saveBasicInfo(name: String? = null,
                      email: String? = null,
                      password: String? = null): i_2<SignUpInfoEntity>
    fun getSignUpParam(): i_2<SignUpUserEntity>
}
