/*
 * Declares the poll results screen's operations: the shared user, language and country lookups
 * redeclared as abstract, a ticket count, the chooser list for a question, and deleting a choice
 * by question and user id.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.entity.response.ChooserListResponse
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.LanguageInfo
import retrofit.client.Response
import rx.Observable

interface PollResultsUseCase : UseCase {
    override fun getUser(): User
    override fun getUserLanguages(): MutableList<LanguageInfo>
    override fun getUserCountries(): MutableList<CountryInfo>

    fun getTicketCount(userId: Long): Observable<Long>

    /**
     * @return Observable of chooser list.
     */
    fun getChooserList(question: Question): Observable<ChooserListResponse>
    /**
     * Yields the raw Retrofit Response rather than a parsed body.
     */
    fun deleteChoose(questionId: Long, userId: Long): Observable<Response>
}
