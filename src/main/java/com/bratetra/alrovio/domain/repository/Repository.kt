/*
 * Supplies default user data read from UserModel, which each repository interface here inherits
 * and may override.
 */
package com.bratetra.alrovio.domain.repository

import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.data.LanguageInfo

interface Repository {
    /**
     * Throws NullPointerException when UserModel.currentUser is null, so call only once a user is
     * set.
     */
    fun getUser(): User = UserModel.currentUser!!

    fun getUserCountries(): MutableList<CountryInfo> = UserModel.getCountryInfo().toMutableList()

    /**
     * Languages from getIxbeVoInfo come first, then native languages; duplicates are kept.
     */
    fun getUserLanguages(): MutableList<LanguageInfo> {
        val userLanguages: MutableList<LanguageInfo> = ArrayList<LanguageInfo>()
        userLanguages.addAll(UserModel.getIxbeVoInfo())
        userLanguages.addAll(UserModel.getNativeLanguageInfo())
        return userLanguages
    }

    fun getWellKnownCountryInfo(): CountryInfo? = UserModel.getWellKnownCountryInfo()
}
