/*
 * Fetches feed question pages for a language or a country, serving each id and page from that
 * kind's FeedQuestionCache before calling ApiClient and suspending on the result with await.
 * Normal pages drop questions whose ids already appear in the cached previous page, then cache
 * what is kept. Priority fetches always load page 1 and also cache the response's question filter,
 * which getQuestionFilter later reads back by kind.
 */
package com.bratetra.alrovio.ui.home.feed.domain.usecase

import com.bratetra.alrovio.data.entity.QuestionFilterParamEntity
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity
import com.bratetra.alrovio.data.network.ApiClient
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel
import com.bratetra.alrovio.util.extension.await

import j.U

import retrofit2.Call

/**
 * Language and country results go to separate caches, so the same numeric id never collides across
 * the two kinds.
 */
class QuestionsRepositoryImpl(
    private val newApiClient: ApiClient,
    private val languageQuestionCache: FeedQuestionCache,
    private val countryQuestionCache: FeedQuestionCache) : QuestionsRepository {

    /**
     * NORMAL and WITH_PRIOR_AND_AUDIO_ANSWER are the tab values sent to the API; PER_PAGE is the
     * page size of every request.
     */
    companion object {
        const val NORMAL = 0
        const val WITH_PRIOR_AND_AUDIO_ANSWER = 1
        const val DEFAULT_PAGE_NUMBER = 1L
        const val PER_PAGE = 20
    }

    override suspend fun getNormalCountryQuestion(countryId: Long, page: Long): QuestionsResponseEntity {
        // A cache hit returns at once, so a page is fetched at most once until its id is
        // refreshed.
        countryQuestionCache.get(countryId, page)?.let { return it }
        val response = await(newApiClient.getCountryQuestion(countryId, page = page, tab = NORMAL, perPage = PER_PAGE))

        // remove duplicated questions
        val previousQuestions = countryQuestionCache.get(countryId, page - 1)?.let { prev ->
            val prevQuestionIds = prev.questions.map { it.id }
            // Dedup checks only the immediately previous page; if the cached page 1 has ids 1, 2,
            // 3 and page 2 returns 3, 4, only 4 is kept.
            response.questions.filter { question -> question.id !in prevQuestionIds }.let {
                // Only the kept questions remain in questions; on the
                // first page, with no earlier page cached, the response is kept unchanged.
                response.copy(normalQuestions = it, defaultQuestions = emptyList())
            }
        } ?: response
        // The deduplicated page is cached, so the next page filters against what was shown, not
        // the raw response.
        countryQuestionCache.put(countryId, page, previousQuestions)
        return previousQuestions
    }

    override suspend fun getNormalLanguageQuestion(languageId: Long, page: Long): QuestionsResponseEntity {
        languageQuestionCache.get(languageId, page)?.let { return it }

        val response = await(newApiClient.getQuestions(languageId = languageId, page = page, tab = NORMAL, perPage = PER_PAGE))

        // remove duplicated questions
        val previousQuestions = languageQuestionCache.get(languageId, page - 1)?.let { prev ->
            val prevQuestionIds = prev.questions.map { it.id }
            response.questions.filter { question -> question.id !in prevQuestionIds }.let {
                response.copy(normalQuestions = it, defaultQuestions = emptyList())
            }
        } ?: response
        languageQuestionCache.put(languageId, page, previousQuestions)
        return previousQuestions
    }

    override suspend fun getPriorityLanguageQuestion(languageId: Long): QuestionsResponseEntity {
        // Page 1 shares its cache key with getNormalLanguageQuestion, so whichever call runs first
        // fills page 1 for both.
        languageQuestionCache.get(languageId, DEFAULT_PAGE_NUMBER)?.let { return it }

        val response = await(newApiClient.getQuestions(languageId = languageId, tab = WITH_PRIOR_AND_AUDIO_ANSWER, page = DEFAULT_PAGE_NUMBER, perPage = PER_PAGE))
        languageQuestionCache.put(languageId, DEFAULT_PAGE_NUMBER, response)
        // getQuestionFilter depends on this, since only the priority fetches store a filter.
        languageQuestionCache.putFilter(languageId, response.questionFilter)
        return response
    }

    override suspend fun getPriorityCountryQuestion(countryId: Long): QuestionsResponseEntity {
        countryQuestionCache.get(countryId, DEFAULT_PAGE_NUMBER)?.let { return it }

        val response = await(newApiClient.getCountryQuestion(countryId, tab = WITH_PRIOR_AND_AUDIO_ANSWER, page = DEFAULT_PAGE_NUMBER, perPage = PER_PAGE))
        countryQuestionCache.put(countryId, DEFAULT_PAGE_NUMBER, response)
        countryQuestionCache.putFilter(countryId, response.questionFilter)
        return response
    }

    override fun refreshLanguageQuestion(languageId: Long) {
        languageQuestionCache.remove(languageId)
    }

    override fun refreshCountyQuestion(countryId: Long) {
        countryQuestionCache.remove(countryId)
    }

    override fun getQuestionFilter(id: Long, kind: FeedKindModel): QuestionFilterParamEntity {
        // Any kind other than LANGUAGE reads the country cache.
        val cache = when (kind) {
            FeedKindModel.LANGUAGE -> languageQuestionCache
            else -> countryQuestionCache
        }
        // Throws when no priority fetch has cached a filter for this id.
        return cache.getFilter(id) ?: throw IllegalAccessError("cache has not exist")
    }

    override fun setQuestionFilter(filter: QuestionFilterParamEntity): Call<U> {
        // Returns the Retrofit Call without running it and leaves both caches untouched.
        return newApiClient.filter(filter)
    }
}
