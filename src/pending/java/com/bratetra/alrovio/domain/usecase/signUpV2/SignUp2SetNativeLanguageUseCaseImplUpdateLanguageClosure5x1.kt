/*
 * Next-value callback that converts each RealmSignUp it receives to a Language list, using the
 * owning closure's use case, and emits that list to the subscriber.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import rx.Subscriber

/**
 * next
 */
internal class SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5x1(private val owner: SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure5,
                                  private val subscriber: Subscriber<in List<Language>>) : (RealmSignUp) -> Unit {
    override fun invoke(it: RealmSignUp) {
        subscriber.onNext(owner.impl.convertRealmInterestedLanguage(it))
    }
}
