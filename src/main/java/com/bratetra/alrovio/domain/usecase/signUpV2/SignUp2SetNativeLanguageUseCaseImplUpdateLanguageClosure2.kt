/*
 * Callback that searches a native-language list for the entry whose languageId equals the captured
 * old id and writes that entry's learning level into the captured Language.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmNativeLanguage
import io.realm.RealmList

/**
 * Copies the learning level of the old language onto the new one.
 */
internal class SignUp2SetNativeLanguageUseCaseImplUpdateLanguageClosure2(private val language: Language,
                                  private val oldLanguageId: Long) : (RealmList<RealmNativeLanguage>) -> Unit {
    override fun invoke(nativeLanguages: RealmList<RealmNativeLanguage>) {
        // If several entries share the id, the first match is used.
        val oldRealmNative = nativeLanguages.where().equalTo("languageId", oldLanguageId).findFirst()
        language.learningLevelId = oldRealmNative.learningLevel
    }
}
