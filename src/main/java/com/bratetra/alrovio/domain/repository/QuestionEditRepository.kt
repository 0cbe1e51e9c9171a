/*
 * Extends Repository with what question editing needs: the stored edit parameters as a
 * QuestionEditRealm, the ticket count for a user, and a question update.
 */
package com.bratetra.alrovio.domain.repository

import com.bratetra.alrovio.data.realm.QuestionEditRealm
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.data.LanguageInfo
import rx.Observable

interface QuestionEditRepository : Repository {
    /**
     * These three overrides only call the Repository defaults, so behaviour is unchanged unless an
     * implementation overrides them again.
     */
    override fun getUser(): User = super.getUser()
    override fun getUserLanguages(): MutableList<LanguageInfo> = super.getUserLanguages()
    override fun getWellKnownCountryInfo(): CountryInfo? = super.getWellKnownCountryInfo()

    /**
     * @return Observable of QuestionEditParam
     */
    fun getQuestionEditParam(): Observable<QuestionEditRealm>

    /**
     * @param userId
     * @return Observable of Ticket count.
     */
    fun getTicketCount(userId: Long): Observable<Long>

    fun updateQuestion()
}
