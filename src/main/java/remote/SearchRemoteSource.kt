package remote

import api.ApiService
import app.data.DataComponent
import com.bratetra.alrovio.data.entity.QuestionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.LoadState

/**
 * The free-text question search of one language, page by page, and the history of searched
 * queries.
 */
class SearchRemoteSource(
    private val apiService: ApiService,
    private val searchHistoryDao: DataComponent,
) {
    /** The language searched in; 44 until the screen picks one, as in the search view models. */
    var languageId: Int = 44

    /** Records [query] as the newest search of the history. */
    fun store(query: String) {
        searchHistoryDao.saveHistory(query)
    }

    /**
     * Emits RUNNING, then SUCCESS with the page's questions and the total count, or FAILED with
     * the error's message. An incremental search (while typing) is sent with purpose
     * "incremental", any other with "normal".
     */
    fun searchFreeQueryPaging(query: String, page: Int, incremental: Boolean): Flow<SearchResource> = flow {
        emit(SearchResource(LoadState.RUNNING))
        val result = try {
            val response = apiService.searchQuestions(
                q = query,
                language_id = languageId,
                page = page,
                fa = "",
                purpose = if (incremental) "incremental" else "normal",
            ).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                SearchResource(LoadState.SUCCESS, SearchPage(body.questions, body.pagination?.totalObjects ?: 0L))
            } else {
                SearchResource(LoadState.FAILED, errorMessage = "HTTP ${response.code()}")
            }
        } catch (e: java.io.IOException) {
            SearchResource(LoadState.FAILED, errorMessage = e.message)
        }
        emit(result)
    }
}

/** One state of a search: its status, the page found on success, the message on failure. */
class SearchResource(
    val status: LoadState,
    val data: SearchPage? = null,
    val errorMessage: String? = null,
)

/** One page of found questions and the count of all that the search found. */
class SearchPage(
    val posts: List<QuestionEntity>,
    val count: Long,
)
