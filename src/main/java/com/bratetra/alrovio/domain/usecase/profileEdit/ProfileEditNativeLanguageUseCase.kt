package com.bratetra.alrovio.domain.usecase.profileEdit

import com.bratetra.alrovio.data.realm.ProfileEditRealm
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.LanguageParam

/**
 * The native-language step of profile edit: reads and changes the native languages and their levels in the edit record.
 */
interface ProfileEditNativeLanguageUseCase {
    fun getNativeLanguages(): MutableList<LanguageParam>

    fun getUserSelectedNativeLanguageIds(): Array<Int>

    fun addNativeLanguage(languageId: Long?, level: Long?): ProfileEditRealm

    fun deleteNativeLanguage(id: Long?, languageId: Long): ProfileEditRealm

    fun updateNativeLanguage(id: Long?, newLanguageId: Long, oldLanguageId: Long): ProfileEditRealm

    fun updateNativeLanguageLevel(id: Long?, languageId: Long, newLevelId: Long, oldLevelId: Long): ProfileEditRealm
}
