/*
 * Used as an Rx Func1 map step that turns a stored RealmSignUp into the RealmList it holds, so
 * later steps can query that list directly.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.realm.signUp.RealmNativeLanguage
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.RealmList
import rx.functions.Func1

/**
 * Selects the native languages of a sign-up.
 */
internal object SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure : Func1<RealmSignUp, RealmList<RealmNativeLanguage>> {
    override fun call(up: RealmSignUp): RealmList<RealmNativeLanguage> {
        return up.nativeLanguages
    }
}
