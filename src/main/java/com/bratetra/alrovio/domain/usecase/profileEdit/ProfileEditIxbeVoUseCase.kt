package com.bratetra.alrovio.domain.usecase.profileEdit

import com.bratetra.alrovio.data.realm.ProfileEditRealm
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl

/**
 * The study-language step of profile edit: reads and changes the study languages and their levels in the edit record.
 */
interface ProfileEditIxbeVoUseCase {
    fun getUserSelectedIxbeVoIds(): Array<Int>

    fun addIxbeVo(languageId: Long, level: Long): ProfileEditRealm

    fun getStudyLanguages(): List<ProfileEditRepositoryImpl.Companion.LanguageParam>

    fun updateIxbeVo(id: Long?, newLanguageId: Long, oldLanguageId: Long): ProfileEditRealm

    fun deleteIxbeVo(id: Long?, languageId: Long): ProfileEditRealm

    fun updateIxbeVoLevel(id: Long?, languageId: Long, newLevelId: Long, oldLevelId: Long): ProfileEditRealm
}
