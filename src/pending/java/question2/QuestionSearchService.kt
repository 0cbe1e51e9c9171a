package question2

import api.ApiService
import api.SearchSort
import app.async2.awaitApi

/**
 * 問題を検索するクラスをサービスを提供するクラス
 */
class QuestionSearchService(private val apiClient: ApiService) {
    /**
     *  検索クエリで問題を検索する
     */
    suspend fun searchQuestions(q: String,page: Int,limit: Int,incremental: Boolean,reliabilityRanked: Boolean) = run {
        // Sort is sent as the lowercase enum name, e.g. INCREMENTAL becomes "incremental".
        val sort = if (incremental) {
            SearchSort.INCREMENTAL
        } else {
            SearchSort.NORMAL
        }.name.lowercase()

        when {
            // Reliability-ranked search takes no filter argument; the plain search passes filter
            // as null.
            reliabilityRanked -> {
                val response=apiClient.searchReliabilityRankedQuestions(q = q, page = page, limit = limit, sort = sort)
                response.awaitApi()
            }
            else -> {
                val response= apiClient.searchQuestions(q = q, page = page, limit = limit, filter = null, sort = sort)
                response.awaitApi()
            }
        }
    }
}
