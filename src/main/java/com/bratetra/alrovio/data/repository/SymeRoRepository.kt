/*
 * Builds the current user's data for the UI: the stored user with a blank fallback, language and
 * country lists merged and de-duplicated by id, a per-question-type "shown" flag read from
 * PreferencesManager, and a profile loaded from the API. The class holds no state, so each call
 * reads UserModel, PreferencesManager or Session again. Only getProfile is asynchronous: it does
 * its work on the IO scheduler and delivers results on the Android main thread.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.enums.QuestionType
import rx.Observable
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class SymeRoRepository {
    fun getCurrentUser(): User {
        // When UserModel has no current user, a new empty User is returned instead of null.
        return UserModel.getCurrentUser() ?: User()
    }

    fun getUserLanguages(): List<LanguageInfo> {
        val languages: MutableList<LanguageInfo> = mutableListOf()
        languages.addAll(UserModel.getIxbeVoInfo())
        languages.addAll(UserModel.getNativeLanguageInfo())
        // distinctBy keeps the first item for each id, so an entry from getIxbeVoInfo wins over a
        // native-language entry with the same id.
        return languages.distinctBy { it.id }.toList()
    }

    fun getUserCountries(): List<CountryInfo> {
        val countries: MutableList<CountryInfo> = mutableListOf()
        countries.addAll(UserModel.getCountryInfo())
        // A null well-known country is skipped. For example, countries [A, B] plus well-known B
        // gives [A, B].
        UserModel.getWellKnownCountryInfo()?.let {
            countries.add(it)
        }
        return countries.distinctBy { it.id }.toList()
    }

    fun getDialogShownFlag(type: QuestionType): Boolean {
        return when (type) {
            QuestionType.MY_PRONOUNCE -> PreferencesManager.isTemplateExplainedMyPronounce
            QuestionType.YOU_PRONOUNCE -> PreferencesManager.isTemplateExplainedYouPronounce
            QuestionType.WHAT -> PreferencesManager.isTemplateExplainedWhatsSay
            QuestionType.WHICH -> PreferencesManager.isTemplateExplainedChoice
            QuestionType.EXAMPLE -> PreferencesManager.isTemplateExplainedExample
            QuestionType.MEAN -> PreferencesManager.isTemplateExplainedMean
            QuestionType.HOW -> PreferencesManager.isTemplateExplainedDifference
            QuestionType.FREE -> PreferencesManager.isTemplateExplainedFree
            QuestionType.COUNTRY -> PreferencesManager.isTemplateExplainedCountry
            else -> false
        }
    }

    fun getProfile(userId: Long): Observable<Profile> {
        // No request is sent until the observable is subscribed. The map step then unwraps the
        // profile field of the response.
        return Session.getApi()
                .profile(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.profile }
    }
}
