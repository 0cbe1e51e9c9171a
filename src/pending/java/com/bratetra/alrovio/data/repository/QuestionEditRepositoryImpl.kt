/*
 * Implements QuestionEditRepository for question editing. It passes the ticket count through from
 * ProfileModel and reads the first stored QuestionEditRealm from the default Realm as a detached
 * copy. It also de-duplicates by id the language and country lists that come from the interface's
 * default methods.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.realm.QuestionEditRealm
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.domain.repository.QuestionEditRepository
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.data.LanguageInfo
import io.realm.Realm
import rx.Observable

class QuestionEditRepositoryImpl : QuestionEditRepository {

    override fun updateQuestion() {
    }

    override fun getTicketCount(userId: Long): Observable<Long> {
        // Returns ProfileModel's observable unchanged, so its threading is whatever ProfileModel
        // sets.
        return ProfileModel.getTicketsCountByUserId(userId)
    }

    override fun getQuestionEditParam(): Observable<QuestionEditRealm> {
        // The Realm instance is closed when use returns, before the returned observable is
        // subscribed, so the object is copied out of Realm first.
        return Realm.getDefaultInstance()
            .use {
                // Observable.just takes a value that is already loaded, so the Realm query runs at
                // call time, not on subscription.
                Observable.just(it.copyFromRealm(it.where(QuestionEditRealm::class.java).findFirst()))
            }
    }

    override fun getUserLanguages(): List<LanguageInfo> {
        // The default list from the interface is filtered so that only the first item for each id
        // is kept.
        return super.getUserLanguages()
            .distinctBy { it.id }
            .toList()
    }

    override fun getUserCountries(): List<CountryInfo> {
        val countries: MutableList<CountryInfo> = mutableListOf()
        countries.addAll(super.getUserCountries())
        // A null well-known country is skipped. If its id is already in the list, distinctBy drops
        // it, because the earlier entry is kept.
        super.getWellKnownCountryInfo()?.let { countries.add(it) }
        return countries.distinctBy { it.id }.toList()
    }
}
