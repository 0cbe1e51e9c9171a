/*
 * Implements PollResultsUseCase by forwarding user, language, country and count lookups to a
 * PollResultsRepository, which defaults to a new PollResultsRepositoryImpl when none is passed.
 * The chooser list and delete calls skip the repository and go straight to Session.getApi(),
 * subscribing on the io scheduler so the request work runs off the subscribing thread.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.entity.response.ChooserListResponse
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.data.repository.PollResultsRepositoryImpl
import com.bratetra.alrovio.domain.repository.PollResultsRepository
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.LanguageInfo

import retrofit.client.Response

import rx.Observable
import rx.schedulers.Schedulers

class PollResultsUseCaseImpl(val repository: PollResultsRepository = PollResultsRepositoryImpl()) : PollResultsUseCase {
    override fun getUser(): User {
        return repository.getUser()
    }

    override fun getUserLanguages(): MutableList<LanguageInfo> {
        return repository.getUserLanguages()
    }

    override fun getUserCountries(): MutableList<CountryInfo> {
        return repository.getUserCountries()
    }
    override fun getTicketCount(userId: Long): Observable<Long> {
        return repository.getTicketCount(userId)
    }

    /**
     * Only question.id is sent to the API; the rest of the Question is not used.
     */
    override fun getChooserList(question: Question): Observable<ChooserListResponse> = Session.getApi().getChooserList(question.id).subscribeOn(Schedulers.io())
    override fun deleteChoose(questionId: Long, userId: Long): Observable<Response> = Session.getApi().deleteChoose(questionId, userId).subscribeOn(Schedulers.io())
}
