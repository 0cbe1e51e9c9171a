/*
 * Declares the sign-up steps that store basic details or social tokens in RealmSignUp and read
 * them back as a SignUpUser.
 */
package com.bratetra.alrovio.domain.repository

import com.bratetra.alrovio.data.entity.param.SignUpUser
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import rx.Observable

interface SignUp3Repository {
    /**
     * The null defaults let a caller pass only some of name, email and password.
     */
    fun saveBasicInfo(name: String? = null, email: String? = null, password: String? = null): Observable<RealmSignUp>
    fun saveFbToken(token: String?): Observable<RealmSignUp>
    fun saveTwToken(token: String?, secret: String?): Observable<RealmSignUp>
    fun getSignUpParam(): Observable<SignUpUser>
}
