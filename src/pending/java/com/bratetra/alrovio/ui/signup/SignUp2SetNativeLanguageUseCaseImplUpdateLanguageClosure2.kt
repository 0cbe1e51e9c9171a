/*
 * Takes the RealmNativeLanguage produced from nativeLanguages with the "languageId" field and
 * oldLanguageId, and copies its learningLevel into language.learningLevelId.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmNativeLanguage
import io.realm.ah

internal class SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure2(private val language: Language, private val oldLanguageId: Long) : Function1<ah<RealmNativeLanguage>, Unit> {
    override fun invoke(nativeLanguages: ah<RealmNativeLanguage>) {
        // The non-null cast throws if the chain yields null or another type.
        val length = nativeLanguages.c().a("languageId", oldLanguageId).c() as RealmNativeLanguage
        language.learningLevelId = length.learningLevel
    }
}
