/*
 * Exposes a RealmSignUp's nativeLanguages list as a stateless RxJava Func1, so it can serve as a
 * map step over a stream of sign-up records.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.realm.signUp.RealmNativeLanguage
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.RealmList
import rx.functions.Func1

internal object SignUp2SetNativeLanguageUseCaseImplGetSelectedLanguageIdsClosure1x1 : Func1<RealmSignUp, RealmList<RealmNativeLanguage>> {
    override fun call(it: RealmSignUp): RealmList<RealmNativeLanguage> {
        return it.nativeLanguages
    }
}
