/*
 * Callback bound to one subscriber that converts each RealmSignUp with
 * impl.convertRealmInterestedLanguage and forwards the resulting list. It signals neither
 * completion nor error itself.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import rx.Subscriber

class SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure5x1(private val impl: SignUp1SetInterestedLanguageUseCaseImpl, private val subscriber: Subscriber<in List<Language>>) : (RealmSignUp) -> Unit {
    override fun invoke(it: RealmSignUp) {
        subscriber.onNext(impl.convertRealmInterestedLanguage(it))
    }
}
