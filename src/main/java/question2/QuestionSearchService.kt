/*
 * Searches questions through the API, choosing the reliability-ranked or the plain endpoint and
 * sending the sort mode as the purpose parameter.
 */
package question2

import api.ApiService
import api.SearchSort
import retrofit2.await

/**
 * 問題を検索するクラスをサービスを提供するクラス
 */
class QuestionSearchService(private val apiClient: ApiService) {
    /**
     *  検索クエリで問題を検索する
     */
    suspend fun searchQuestions(q: String,languageId: Int,page: Int,incremental: Boolean,reliabilityRanked: Boolean) = run {
        // The enum name is lowercased, so incremental true sends "incremental" and false sends
        // "normal".
        val sort = if (incremental) {
            SearchSort.INCREMENTAL
        } else {
            SearchSort.NORMAL
        }.name.lowercase()

        when {
            reliabilityRanked -> {
                val response=apiClient.searchReliabilityRankedQuestions(q = q, language_id = languageId, page = page, purpose = sort)
                response.await()
            }
            else -> {
                // Only the plain endpoint takes fa, passed as null, and the awaited body of
                // whichever branch runs is the result.
                val response= apiClient.searchQuestions(q = q, language_id = languageId, page = page, fa = null, purpose = sort)
                response.await()
            }
        }
    }
}
