/*
 * Loads question feeds for a language or a country and sends filter changes, handing every result
 * to a callback on the main thread. For a refresh or the first page, a prior feed is read from a
 * per-id cache or requested, its questions are flagged as prior, and the callback gets its filter
 * flags and the response; then the normal first page is requested. Other pages request only the
 * normal feed. Each method wraps its chain in a c_2 and returns it to the caller.
 */
package com.bratetra.alrovio.domain.usecase

import android.os.Handler
import android.os.Looper
import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.cache.PriorQuestionFeedCache
import com.bratetra.alrovio.data.entity.param.QuestionFilterParam
import com.bratetra.alrovio.data.entity.response.QuestionsResponse
import java.lang.ref.WeakReference
import rx.C2Closure3
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.c_2
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Separate caches keep language ids and country ids from sharing keys; both are keyed by the id
 * passed to the matching method.
 */
class QuestionFeedUseCaseImpl constructor(
        private val client: ApiClient,
        private val languagePriorQuestionCache: PriorQuestionFeedCache,
        private val countryPriorQuestionCache: PriorQuestionFeedCache) : QuestionFeedUseCase {

    /**
     * Example: shouldRefresh=false, page=3 takes the else branch and makes one NORMAL request for
     * page 3; shouldRefresh=false, page=1 with a cache entry serves the prior feed from the cache,
     * then requests normal page 1.
     */
    override fun getLanguageQuestion(
            languageId: Long,
            _callback: QuestionFeedUseCase.CallBack?,
            shouldRefresh: Boolean,
            page: Long): c_2 {

        val weakReferenceCallBack = _callback?.let { WeakReference(it).get() }
        // Debug message is built but not written anywhere
        "getLanguageQuestion languageId=$languageId " + "shouldRefresh=$shouldRefresh page=$page cached=${languagePriorQuestionCache.get(languageId)}"

        return if (shouldRefresh || page == DEFAULT_PAGE_NUMBER) {
            // Removing before the lookup makes the get below miss, so a refresh always requests
            // the prior feed again instead of reusing it.
            if (shouldRefresh) languagePriorQuestionCache.remove(languageId)

            val cachedQuestionListResponse = languagePriorQuestionCache.get(languageId)

            // With a cache entry the stored response is wrapped; otherwise the PRIOR feed is
            // requested, always for page 1.
            c_2.a((cachedQuestionListResponse?.let { Observable.a(it) }
                    ?: client.getQuestions(languageId, DEFAULT_PAGE_NUMBER, PRIOR))
                    .b(Schedulers.io())
                    .a(Action1<QuestionsResponse> {
                        // Only a freshly requested response is stored, so a cache hit does not
                        // rewrite its own entry.
                        if (cachedQuestionListResponse == null) {
                            languagePriorQuestionCache.put(languageId, it)
                        }
                        // Flags every prior question so the callback can tell prior questions from
                        // normal ones in the same feed.
                        it.questions.forEach { question -> question.forPriorFeed = true }
                        // Callback calls are posted to the main looper, so they run on the main
                        // thread whatever thread this action runs on.
                        Handler(Looper.getMainLooper()).post {
                            val filterResponse = it.questionFilter
                            weakReferenceCallBack?.updateFilter(
                                    filterResponse.isQuestions_not_answered_only,
                                    filterResponse.isInteresting_questions_only,
                                    filterResponse.isQuestions_with_audios_only)
                            // The filter flags are delivered before the prior response, so the
                            // callback's filter state is set when the questions arrive.
                            weakReferenceCallBack?.priorQuestionHasLoaded(it)
                        }
                    })
                    .b(Func1<QuestionsResponse, Observable<QuestionsResponse>> { client.getQuestions(languageId, DEFAULT_PAGE_NUMBER, NORMAL) })
                    .a(QuestionFeedUseCaseImplGetLanguageQuestionClosure3(weakReferenceCallBack, shouldRefresh)))
        } else {
            // Reached only when shouldRefresh is false and page is not 1; no prior feed or cache
            // is involved.
            c_2.a(client.getQuestions(languageId, page, NORMAL)
                    .b(Schedulers.io())
                    .a(QuestionFeedUseCaseImplGetLanguageQuestionClosure4(weakReferenceCallBack, shouldRefresh)))
        }
    }

    override fun getCountryQuestion(
            countryId: Long,
            _callback: QuestionFeedUseCase.CallBack?,
            shouldRefresh: Boolean,
            page: Long): c_2 {

        val weakReferenceCallBack = _callback?.let { WeakReference(it).get() }
        // Debug message is built but not written anywhere
        "getLanguageQuestion countryId=$countryId " +
                "shouldRefresh=$shouldRefresh page=$page cached=${countryPriorQuestionCache.get(countryId)}"

        // 1L is the same value as DEFAULT_PAGE_NUMBER, so both methods choose the first-page
        // branch the same way.
        return if (shouldRefresh || page == 1L) {
            if (shouldRefresh) countryPriorQuestionCache.remove(countryId)

            val cachedQuestionListResponse = countryPriorQuestionCache.get(countryId)

            c_2.a((if (cachedQuestionListResponse != null) {
                Observable.a(cachedQuestionListResponse)
            } else {
                client.getCountryQuestion(countryId, DEFAULT_PAGE_NUMBER, PRIOR)
            })
                    .b(Schedulers.io())
                    .a(object : Action1<QuestionsResponse> {
                        override fun call(questionsResponse: QuestionsResponse) {
                            // Unlike the language path, the response is stored on every pass,
                            // including when it came from the cache.
                            countryPriorQuestionCache.put(countryId, questionsResponse)
                            questionsResponse.questions.forEach { question -> question.forPriorFeed = true }
                            Handler(Looper.getMainLooper()).post {
                                val filterResponse = questionsResponse.questionFilter
                                weakReferenceCallBack?.updateFilter(
                                        filterResponse.isQuestions_not_answered_only,
                                        filterResponse.isInteresting_questions_only,
                                        filterResponse.isQuestions_with_audios_only)
                                weakReferenceCallBack?.priorQuestionHasLoaded(questionsResponse)
                            }
                        }
                    })
                    .b(Func1<QuestionsResponse, Observable<QuestionsResponse>> { client.getCountryQuestion(countryId, DEFAULT_PAGE_NUMBER, NORMAL) })
                    .a(object : Action1<QuestionsResponse> {
                        override fun call(questionsResponse: QuestionsResponse) {
                            // Normal questions are set to false explicitly, so the prior flag
                            // never carries over to them.
                            questionsResponse.questions.forEach { question -> question.forPriorFeed = false }
                            Handler(Looper.getMainLooper()).post {
                                // shouldRefresh is passed through so the callback can tell a
                                // refreshed first page from a plain load.
                                weakReferenceCallBack?.normalQuestionHasLoaded(questionsResponse, shouldRefresh)
                            }
                        }
                    }))
        } else {
            c_2.a(client.getCountryQuestion(countryId, page, NORMAL)
                    .b(Schedulers.io())
                    .a(Action1<QuestionsResponse> {
                        Handler(Looper.getMainLooper()).post {
                            // Later pages arrive without the prior flag being touched; only the
                            // first-page branch sets it.
                            weakReferenceCallBack?.normalQuestionHasLoaded(it, shouldRefresh)
                        }
                    }))
        }
    }

    override fun applyFilterFeed(
            notAnswered: Boolean,
            interestingOnly: Boolean,
            audioOnly: Boolean,
            _callback: QuestionFeedUseCase.CallBack?): c_2 {

        val weakReferenceCallBack = _callback?.let { WeakReference(it).get() }
        // The three flags go to the server in the same order they are later reported to the
        // callback.
        val param = QuestionFilterParam.FilterParams(notAnswered, interestingOnly, audioOnly)
        // Runs the completion action after the filter request; the other lifecycle actions are empty
        return c_2.a(C2Closure3(
                c_2.a(client.filter(param).b(Schedulers.io())),
                Action0 {
                    Handler(Looper.getMainLooper()).post {
                        // The callback receives the requested flags, not values read back from the
                        // server response.
                        weakReferenceCallBack?.updateFilter(notAnswered, interestingOnly, audioOnly)
                    }
                },
                rx.c.c_2.a(),
                rx.c.c_2.a(),
                rx.c.c_2.a(),
                rx.c.c_2.a()))
    }

    companion object {

        /**
         * NORMAL and PRIOR are passed as the third argument of getQuestions and getCountryQuestion
         * to select which feed is requested.
         */
        private const val NORMAL = 0

        private const val PRIOR = 1

        /**
         * The page that triggers the prior-feed branch and the page always used for PRIOR requests
         * and the first normal request.
         */
        private const val DEFAULT_PAGE_NUMBER = 1L
    }
}
