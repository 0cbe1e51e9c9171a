/*
 * Callback over the ixbeVo list that looks up the entry by the field name "languageId" and
 * oldLanguageId, then casts the result to RealmIxbeVo. It writes that entry's learningLevel into
 * the captured Language, changing that object in place.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmIxbeVo
import io.realm.RealmList

class SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure2(private val language: Language, private val oldLanguageId: Long) : (RealmList<RealmIxbeVo>) -> Unit {
    override fun invoke(realmList: RealmList<RealmIxbeVo>) {
        // Keep the learning level of the language being replaced
        val realmSource = realmList.c().a("languageId", oldLanguageId).c() as RealmIxbeVo
        language.learningLevelId = realmSource.learningLevel
    }
}
