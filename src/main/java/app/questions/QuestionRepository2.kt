/*
 * Serves question pages per country or per language. It checks an injected cache first and, on a
 * miss, fetches from ApiService and stores the response. Page responses are de-duplicated before
 * caching against every response already cached for the same country or language, and against
 * earlier items in the same response. Filter requests use the cache slot with filter id 1 and also
 * store the returned filter parameters.
 */
package app.questions

import api.ApiService
import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.entity.QuestionEntity

class QuestionRepository2(
    private val newApiClient: ApiService,
    val languageQuestionCache: QuestionCache,
    val countryQuestionCache: QuestionCache
) : QuestionRepository {


    override suspend fun getCountryQuestions(
        country: Long,
        page: Long,
        filterId: Long
    ): FoldedQuestionsResponseEntity {

        val cached: FoldedQuestionsResponseEntity? = countryQuestionCache
            .getFoldedQuestions(country, filterId)
        if (cached != null) return cached

        // fetch from network
        val result: FoldedQuestionsResponseEntity =
            newApiClient.listQuestionsByCountryWithAudio(country, 0, filterId, 30)

        // De-duplication runs before the put, so the new response is compared only with pages
        // cached under other filter ids for this country, since this filter id missed the cache
        // above.
        val entity: FoldedQuestionsResponseEntity = filterNewQuestions(result, countryQuestionCache, country)
        // insert into cache
        countryQuestionCache.putFoldedQuestions(country, filterId, entity)

        return entity
    }

    override suspend fun getLanguageQuestions(
        language: Long,
        page: Long,
        filterId: Long
    ): FoldedQuestionsResponseEntity {

        val cached: FoldedQuestionsResponseEntity? = languageQuestionCache
            .getFoldedQuestions(language, filterId)
        if (cached != null) return cached

        // fetch from network
        val result: FoldedQuestionsResponseEntity =
            newApiClient.listQuestionsByLanguageWithAudio(language, 0, filterId, 30)
        val entity = filterNewQuestions(result, languageQuestionCache, language)
        // insert into cache
        languageQuestionCache.putFoldedQuestions(language, filterId, entity)

        return entity
    }

    override suspend fun getCountryQuestionFilter(
        country: Long
    ): FoldedQuestionsResponseEntity {

        // Filter id 1 is also the slot getCountryQuestions reads for filterId 1, so whichever of
        // the two fills it first supplies the other's cached result.
        val cached = countryQuestionCache.getFoldedQuestions(country, 1L)
        if (cached != null) return cached

        // fetch from network
        val filterQuestions: FoldedQuestionsResponseEntity = newApiClient.listQuestionsByCountryWithAll(country, 1, 1L, 30)

        // insert into cache
        countryQuestionCache.putFoldedQuestions(country, 1L, filterQuestions)
        countryQuestionCache.putQuestionFilter(country, filterQuestions.questionFilter)

        return filterQuestions
    }

    override suspend fun getLanguageQuestionFilter(
        language: Long
    ): FoldedQuestionsResponseEntity {

        val cached = languageQuestionCache.getFoldedQuestions(language, 1L)
        if (cached != null) return cached

        // fetch from network
        val result: FoldedQuestionsResponseEntity =
            newApiClient.listQuestionsByLanguageWithAll(language, 1, 1L, 30)

        // Unlike page requests, this response is cached exactly as fetched, without
        // de-duplication.
        languageQuestionCache.putFoldedQuestions(language, 1L, result)
        languageQuestionCache.putQuestionFilter(language, result.questionFilter)

        return result
    }

    /**
     * question items unique among page
     * @param cache questionCache
     * @return filterd List
     */
    private fun filterNewQuestions(
        responseEntity: FoldedQuestionsResponseEntity,
        cache: QuestionCache,
        language: Long,
    ): FoldedQuestionsResponseEntity {
        // Collects the questions kept so far across all items of this page, so a question repeated
        // in a later item is dropped there.
        val uniqueQuestionList = arrayListOf<QuestionEntity>()

        val uniqueItemsAmongPage: MutableList<FoldedQuestionsResponseEntity.FoldedQuestionItemEntity> =
            responseEntity.items.asSequence()
                .map { foldedItem ->
                    val questionItem: FoldedQuestionsResponseEntity.QuestionItemEntity? = foldedItem.item
                    val uniqueQuestionsAmongItem: List<QuestionEntity> =
                        questionItem?.questions
                            ?.filter {
                                // The cast throws ClassCastException for any other QuestionCache
                                // implementation. A missing key means there are no cached pages to
                                // compare against.
                                val allQuestionsCache =
                                    (cache as InMemoryQuestionCache)
                                            .foldedByLanguage[language]

                                // skip questions already present in any cached page
                                var isSame = false
                                // Scans every cached response for this key and stops at the first
                                // question with the same id; e.g. question 5 cached under filter 2
                                // removes question 5 from a fresh filter 3 page.
                                label@ for (entry in allQuestionsCache ?: mapOf()) {
                                    for (entityItem in entry.value.items) {
                                        val get: QuestionEntity? = entityItem.item
                                            ?.questions
                                            ?.firstOrNull { question ->
                                                question.id == it.id
                                            }
                                        if (get != null) {
                                            isSame = true
                                            break@label
                                        }
                                    }
                                }

                                // Cached pages are matched by id, but earlier items of this page
                                // are matched by QuestionEntity equality through contains.
                                !isSame && !uniqueQuestionList.contains(it)
                            } ?: emptyList()

                    // Items whose questions are all removed, or whose item is null, become null
                    // and are dropped by filterNotNull. For example, items A[1,2] and B[2], with 1
                    // already cached, yield only A[2].
                    if (uniqueQuestionsAmongItem.isEmpty()) {
                        return@map null
                    }
                    // Survivors are recorded only after their item is kept, and the data-class
                    // copies leave the fetched response unchanged.
                    val copied = foldedItem.copy(item = questionItem?.copy(questions = uniqueQuestionsAmongItem))
                    uniqueQuestionList.addAll(uniqueQuestionsAmongItem)
                    copied
                }
                .filterNotNull()
                .toMutableList()

        return responseEntity.copy(
            items = uniqueItemsAmongPage
        )
    }
}
