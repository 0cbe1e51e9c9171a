/*
 * Implements QADetailUseCase by passing each call straight to the given QADetailRepository, with
 * no logic, caching or threading of its own.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.repository.QADetailRepository
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.LanguageInfo

class QADetailUseCaseImpl(val repository: QADetailRepository) : QADetailUseCase {
    override fun getUser(): User {
        return repository.getUser()
    }

    /**
     * Returns the repository's mutable list as it is, without copying it here.
     */
    override fun getUserLanguages(): MutableList<LanguageInfo> {
        return repository.getUserLanguages()
    }

    override fun getUserCountries(): MutableList<CountryInfo> {
        return repository.getUserCountries()
    }
}
