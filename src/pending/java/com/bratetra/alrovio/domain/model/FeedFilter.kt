package com.bratetra.alrovio.domain.model

import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.entity.param.QuestionFilterParam
import com.bratetra.alrovio.data.realm.Session
import retrofit.client.Response
import rx.Observable
import rx.schedulers.Schedulers

class FeedFilter {

    /**
     * Read once at construction, so this instance keeps the session's client even if the active
     * session changes later.
     */
    val apiClient: ApiClient = Session.activeSession.apiClient

    /**
     * Call api to get the filtered question(s) and return the result.
     *
     * @param notAnswered Should return only the question(s) that are not answered?
     * @param interestingOnly Should return only the question(s) that are marked "interesting"?
     * @param audioOnly Should return the question(s) that have audio?
     */
    fun filter(notAnswered: Boolean, interestingOnly: Boolean, audioOnly: Boolean): Observable<Response> {
        val param = QuestionFilterParam.FilterParams(notAnswered, interestingOnly, audioOnly)
        // Nothing is requested until subscription, and each subscriber starts its own request on a
        // new thread.
        return Observable.create { sub ->
            apiClient.filter(param)
                .subscribeOn(Schedulers.newThread())
                .subscribe({ response ->
                    sub.onNext(response)
                    sub.onCompleted()
                }, { error ->
                    sub.onError(error)
                })
        }
    }

    companion object {

        /**
         * Returns a new instance on every call, each bound to the session active at that moment.
         */
        fun newInstance(): FeedFilter {
            return FeedFilter()
        }
    }

}
