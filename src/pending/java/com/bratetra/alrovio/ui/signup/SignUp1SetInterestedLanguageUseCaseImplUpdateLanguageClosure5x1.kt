/*
 * Callback that converts a RealmSignUp with convertRealmInterestedLanguage, reached through the
 * outer UpdateLanguageOnSubscribe's impl, and emits the resulting List<Language> to the
 * subscriber.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import rx.Subscriber

class SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure5x1(private val outer: UpdateLanguageOnSubscribe, private val subscriber: Subscriber<in List<Language>>) : (RealmSignUp) -> Unit {
    override fun invoke(signUp: RealmSignUp) {
        subscriber.onNext(outer.impl.convertRealmInterestedLanguage(signUp))
    }
}
