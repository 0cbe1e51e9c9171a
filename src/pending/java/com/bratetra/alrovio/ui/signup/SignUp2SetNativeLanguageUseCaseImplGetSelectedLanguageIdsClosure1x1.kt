/*
 * Func1 singleton that maps a RealmSignUp to its nativeLanguages field, returning that field
 * unchanged with no filtering, copying or conversion into Language objects.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.realm.signUp.RealmNativeLanguage
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.ah
import rx.functions.Func1
internal object SignUp2SetNativeLanguageUseCaseImplGetSelectedLanguageIdsClosure1x1 : Func1<RealmSignUp, ah<RealmNativeLanguage>> {
    override fun call(realmSignUp: RealmSignUp): ah<RealmNativeLanguage> {
        return realmSignUp.nativeLanguages
    }

}
