package app.questions

import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity

/**
 * The feed's questions by language or country, a page at a time under a filter, and the
 * unfiltered first page that carries the filter options.
 */
interface QuestionRepository {
    suspend fun getCountryQuestions(country: Long, page: Long, filterId: Long): FoldedQuestionsResponseEntity

    suspend fun getLanguageQuestions(language: Long, page: Long, filterId: Long): FoldedQuestionsResponseEntity

    suspend fun getCountryQuestionFilter(country: Long): FoldedQuestionsResponseEntity

    suspend fun getLanguageQuestionFilter(language: Long): FoldedQuestionsResponseEntity
}
