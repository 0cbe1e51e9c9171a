/*
 * Passes native-language reads and edits for the profile editor straight to the injected
 * ProfileEditRepository. Every mutating call returns the repository's ProfileEditRealm
 * synchronously and forces it non-null with !!, so a null result surfaces as NullPointerException
 * in the caller. The selected-id array is built from getNativeLanguages.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit

import com.bratetra.alrovio.data.realm.ProfileEditRealm
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.LanguageParam
import com.bratetra.alrovio.domain.repository.ProfileEditRepository

class ProfileEditNativeLanguageUseCaseImpl(
        val repository: ProfileEditRepository
) : ProfileEditNativeLanguageUseCase {

    override fun getNativeLanguages(): MutableList<LanguageParam> {
        return repository.getNativeLanguages()
    }

    override fun getUserSelectedNativeLanguageIds(): Array<Int> {
        // Each languageId is narrowed from Long to Int with no null handling, unlike the country
        // variant.
        return getNativeLanguages().map { it.languageId.toInt() }.toTypedArray()
    }

    override fun addNativeLanguage(languageId: Long?, level: Long?): ProfileEditRealm {
        // Both parameters are nullable in the signature but forced with !!, so a null languageId
        // or level throws before the repository is reached.
        return repository.addNativeLanguage(languageId!!, level!!)!!
    }


    override fun deleteNativeLanguage(id: Long?, languageId: Long): ProfileEditRealm {
        return repository.deleteNativeLanguage(id, languageId)!!
    }


    override fun updateNativeLanguage(id: Long?, newLanguageId: Long, oldLanguageId: Long): ProfileEditRealm {
        return repository.updateNativeLanguage(id, newLanguageId, oldLanguageId)!!
    }

    override fun updateNativeLanguageLevel(id: Long?, languageId: Long, newLevelId: Long, oldLevelId: Long): ProfileEditRealm {
        return repository.updateNativeLanguageLevel(id, languageId, newLevelId, oldLevelId)!!
    }
}
