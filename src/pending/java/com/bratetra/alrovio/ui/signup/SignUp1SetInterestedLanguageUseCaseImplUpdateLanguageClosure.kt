/*
 * Mapping function that returns a RealmSignUp's ixbeVo list; the result may be null.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import com.bratetra.alrovio.data.realm.signUp.RealmIxbeVo
import io.realm.RealmList
import rx.functions.Func1

internal object SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure : Func1<RealmSignUp, RealmList<RealmIxbeVo>?> {
    override fun call(up: RealmSignUp) = up.ixbeVo
}
