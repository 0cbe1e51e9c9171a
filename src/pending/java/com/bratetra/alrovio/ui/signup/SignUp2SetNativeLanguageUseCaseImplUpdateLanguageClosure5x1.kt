/*
 * For each RealmSignUp it receives, converts it with impl.convertRealmInterestedLanguage and
 * pushes the resulting Language list to the captured subscriber.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import rx.g

internal class SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5x1(private val impl: SignUp2SetNativeLanguageUseCaseImpl, private val subscriber: g<in List<Language>>) : Function1<RealmSignUp, Unit> {
    override fun invoke(realmSignUp: RealmSignUp) {
        subscriber.onNext(impl.convertRealmInterestedLanguage(realmSignUp))
    }
}
