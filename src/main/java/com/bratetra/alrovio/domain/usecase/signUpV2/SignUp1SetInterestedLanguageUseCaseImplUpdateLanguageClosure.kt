/*
 * Stateless Func1 that maps a RealmSignUp to its ixbeVo property, so it can serve as a map step in
 * an Rx chain.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import com.bratetra.alrovio.data.realm.signUp.RealmIxbeVo
import io.realm.RealmList
import rx.functions.Func1

object SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure : Func1<RealmSignUp, RealmList<RealmIxbeVo>> {
    override fun call(data: RealmSignUp) = data.ixbeVo
}
