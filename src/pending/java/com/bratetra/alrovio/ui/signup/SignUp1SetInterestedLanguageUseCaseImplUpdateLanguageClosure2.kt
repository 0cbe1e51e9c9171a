package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmIxbeVo
import io.realm.RealmList

class SignUp1SetInterestedLanguageUseCaseImplUpdateLanguageClosure2(private val language: Language, private val oldLanguageId: Long) : (RealmList<RealmIxbeVo>) -> Unit {
    // Carries the learning level of the replaced language over to the new one
    override fun invoke(list: RealmList<RealmIxbeVo>) {
        // The match is on the "languageId" field against oldLanguageId, and the first matching
        // entry supplies the level.
        language.learningLevelId = list.where().equalTo("languageId", oldLanguageId)
            .findFirst().learningLevel
    }
}
