/*
 * Wraps Session.api question requests, by language id or by country id, as observables subscribed
 * on the io scheduler. First-page calls use DEFAULT_PAGE_NUMBER with PRIOR or NORMAL, while the
 * paginate calls take a page and always use NORMAL. newInstance returns one shared instance, so
 * every caller shares retryCount.
 */
package com.bratetra.alrovio.domain.model

import com.bratetra.alrovio.data.entity.response.QuestionsResponse
import com.bratetra.alrovio.data.realm.Session
import rx.Observable
import rx.schedulers.Schedulers

class QuestionFeedModel {
    var retryCount: Int = 0
    val retryLimit: Int = 1

    fun getPriorQuestionByLanguageId(languageId: Long): Observable<QuestionsResponse> {
        return Session.api.getQuestions(languageId, DEFAULT_PAGE_NUMBER, PRIOR)
            .subscribeOn(Schedulers.io())
    }

    fun getNormalQuestionByLanguageId(languageId: Long): Observable<QuestionsResponse> {
        return Session.api.getQuestions(languageId, DEFAULT_PAGE_NUMBER, NORMAL)
            .subscribeOn(Schedulers.io())
    }

    fun getPriorQuestionByCountryId(countryId: Int): Observable<QuestionsResponse> {
        return Session.api.getCountryQuestion(countryId, DEFAULT_PAGE_NUMBER, PRIOR)
            .subscribeOn(Schedulers.io())
    }

    fun getNormalQuestionByCountryId(countryId: Int): Observable<QuestionsResponse> {
        return Session.api.getCountryQuestion(countryId, DEFAULT_PAGE_NUMBER, NORMAL)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Later pages are only requested with NORMAL; no PRIOR variant takes a page.
     */
    fun paginateLanguageFeed(page: Long, languageId: Long): Observable<QuestionsResponse> {
        return Session.api.getQuestions(languageId, page, NORMAL)
            .subscribeOn(Schedulers.io())
    }

    fun paginateCountryFeed(page: Long, countryId: Int): Observable<QuestionsResponse> {
        return Session.api.getCountryQuestion(countryId, page, NORMAL)
            .subscribeOn(Schedulers.io())
    }

    /**
     * True only for an empty result while count is at most retryLimit: with retryLimit 1, counts 0
     * and 1 retry and count 2 stops. It neither reads nor updates retryCount.
     */
    fun shouldRetry(size: Int, count: Int): Boolean {
        return size == 0 && count <= retryLimit
    }

    companion object {
        val instance = QuestionFeedModel()
        private val NORMAL = 0
        private var PRIOR = 1
        private var DEFAULT_PAGE_NUMBER: Long = 1

        @JvmStatic
        fun newInstance(): QuestionFeedModel {
            return instance
        }
    }
}
