/*
 * Func1 step that maps a RealmSignUp to its nativeLanguages collection, so later steps in the
 * chain work on that collection.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.realm.signUp.RealmNativeLanguage
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.ah
import rx.functions.Func1
internal object SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure : Func1<RealmSignUp, ah<RealmNativeLanguage>> {
    override fun call(realmSignUp: RealmSignUp): ah<RealmNativeLanguage> {
        return realmSignUp.nativeLanguages
    }
}
