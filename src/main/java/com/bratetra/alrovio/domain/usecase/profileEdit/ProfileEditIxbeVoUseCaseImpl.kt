/*
 * Passes edits of IxbeVo entries to the injected ProfileEditRepository, turns its nullable
 * ProfileEditRealm results into non-null ones, and builds an Int id array from the repository's
 * study language list.
 */
package com.bratetra.alrovio.domain.usecase.profileEdit

import com.bratetra.alrovio.data.realm.ProfileEditRealm
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl
import com.bratetra.alrovio.domain.repository.ProfileEditRepository

class ProfileEditIxbeVoUseCaseImpl(val repository: ProfileEditRepository) : ProfileEditIxbeVoUseCase {
    override fun getUserSelectedIxbeVoIds(): Array<Int> {
        val ids = arrayListOf<Int>()
        // Keeps the repository's order. An empty language list gives an empty array, and a
        // languageId of 7L becomes 7.
        getStudyLanguages().forEach { languageParam ->
            ids.add(languageParam.languageId.toInt())
        }
        return ids.toTypedArray()
    }

    override fun addIxbeVo(languageId: Long, level: Long): ProfileEditRealm {
        // The !! throws a NullPointerException when the repository returns null, so callers get
        // either a realm object or an exception.
        return repository.addIxbeVo(languageId, level)!!
    }

    override fun getStudyLanguages(): List<ProfileEditRepositoryImpl.Companion.LanguageParam> {
        return repository.getStudyLanguages()
    }

    override fun updateIxbeVo(id: Long?, newLanguageId: Long, oldLanguageId: Long): ProfileEditRealm {
        return repository.updateIxbeVo(id, newLanguageId, oldLanguageId)!!
    }

    override fun deleteIxbeVo(id: Long?, languageId: Long): ProfileEditRealm {
        return repository.deleteIxbeVo(id, languageId)!!
    }

    override fun updateIxbeVoLevel(
        id: Long?,
        languageId: Long,
        newLevelId: Long,
        oldLevelId: Long
    ): ProfileEditRealm {
        return repository.updateIxbeVoLevel(id, languageId, newLevelId, oldLevelId)!!
    }
}
