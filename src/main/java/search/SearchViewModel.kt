/*
 * Holds the state of a question search screen and runs paged searches on IO coroutines, publishing
 * results, total count, translation, visibility and load state through LiveData. search() handles
 * blank queries at once; otherwise it saves explicit queries to history, logs analytics events,
 * then fetches one page from the repository. A response is kept only while its query still equals
 * the `query` field, so callers must set that field to the same text before calling search(). Page
 * 1 replaces the result list and sets the total and translation, while later pages append to the
 * list already held.
 */
package search

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.GoogleTranslationEntity
import com.bratetra.alrovio.data.database.AlroVioDatabase
import app.analytics.SearchEventLogs
import state.LoadState
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import timber.log.Timber
import tracking.Analytics
import question2.QuestionQuery
import question2.QuestionSearchService

class SearchViewModel(
        private val repository: QuestionSearchService,
        val database: AlroVioDatabase
) : ViewModel(), CoroutineScope {
    /**
     * SupervisorJob stops one failed search from cancelling the others; Main is the default
     * dispatcher, and each block that does work switches to IO explicitly.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    /**
     * Responses are compared with this value, so one whose text differs from it when the response
     * arrives is discarded.
     */
    var query = ""
    var lastQuery = ""
    var useReliability = false
    var languageId = 44
    var isBusy = false
    var currentPage = 1
    /**
     * Observers can receive the same list instance again after a later page is appended to it.
     */
    val results = MutableLiveData<MutableList<QuestionQuery>>()
    val _history: LiveData<*> = database.searchHistoryDao().getSearchHistory()
    val history = MutableLiveData<Any?>()
    /**
     * Refers to the same object as history, not a copy.
     */
    val historyData = history

    val totalCount = MutableLiveData<Long>()
    val googleTranslation = MutableLiveData<GoogleTranslationEntity?>()
    val loadState = MutableLiveData(LoadState.SUCCESS)
    val visibility = MutableLiveData<ProductType>()
    /** The search language picked on a result tab (its language button's result). */
    val selectedLanguage = MutableLiveData<LanguageInfo>()

    /**
     * Cancels in-flight searches and history writes; the SupervisorJob itself stays active.
     */
    override fun onCleared() {
        coroutineContext.cancelChildren()
    }

    fun updateVisibility(
            hasExactMatch: Boolean = false,
            hasRelevantMatch: Boolean = false,
            hasKeywordMatch: Boolean = false,
    ) {
        // Each flag maps to VISIBLE or GONE, e.g. (true, false, true) gives first VISIBLE, second
        // GONE, third VISIBLE.
        val productType = ProductType()
        productType.first = if(hasExactMatch) View.VISIBLE else View.GONE
        productType.second = if(hasRelevantMatch) View.VISIBLE else View.GONE
        productType.third =  if(hasKeywordMatch) View.VISIBLE else View.GONE

        // postValue lets this be called from any thread.
        visibility.postValue(productType)
    }

    fun search(page: Int, query: String, isIncrementalSearch: Boolean) {
        // A blank query clears every output and skips history, analytics and the network;
        // lastQuery keeps its previous value.
        if(query.isBlank()) {
            results.postValue(ArrayList())
            loadState.postValue(LoadState.EMPTY)
            totalCount.postValue(0)
            googleTranslation.postValue(null)
            return
        }
        lastQuery = query

        // Only explicit searches go into history; incremental ones are never saved.
        if(!isIncrementalSearch && query.isNotBlank()) {
            launch(Dispatchers.IO) {
                database.searchHistoryDao().saveHistory(query)
            }
        }

        // REFRESHING marks a first-page load, and RUNNING marks loading a further page.
        if(page == 1) {
            loadState.postValue(LoadState.REFRESHING)
        } else {
            loadState.postValue(LoadState.RUNNING)
        }
        launch(Dispatchers.IO) {
            try {
                if(isIncrementalSearch) {
                    Analytics.log(SearchEventLogs(SearchEventLogs.SearchParams("send_show_incremental_search_result", languageId, query, searchMode = if(this@SearchViewModel.useReliability) "reliability" else "normal")))
                } else {
                    Analytics.log(SearchEventLogs(SearchEventLogs.SearchParams("exec_search", languageId, query, searchMode = if(this@SearchViewModel.useReliability) "reliability" else "normal")))
                }

                val searchResult = repository.searchQuestions(query, languageId, page, isIncrementalSearch, useReliability)
                if(searchResult.questions.isEmpty()) {
                    Analytics.log(SearchEventLogs(SearchEventLogs.SearchParams("send_search_result_empty", languageId, searchMode = if(this@SearchViewModel.useReliability) "reliability" else "normal")))
                }

                // drop responses for a query that is no longer the current one
                if(query != this@SearchViewModel.query) return@launch

                // Total count and translation are known only from the first page's pagination; a
                // count of zero shows no translation.
                if(page == 1) {
                    val pagination = searchResult.pagination
                    // A missing pagination counts as zero, so the total becomes 0 and the
                    // translation null.
                    val count = pagination?.totalObjects ?: 0L
                    totalCount.postValue(count)

                    googleTranslation.postValue(if(count > 0) searchResult.googleTranslation else null)
                }

                var results = searchResult.questions.map { QuestionQuery(question = it, query = query) }.toMutableList()
                val currentResults = this@SearchViewModel.results.value ?: mutableListOf()
                // drop responses for a query that is no longer the current one
                if(query != this@SearchViewModel.query) return@launch

                // An empty page 1 posts an empty list with EMPTY; an empty later page keeps the
                // current list, reports SUCCESS and leaves currentPage unchanged.
                if(results.isEmpty()) {
                    if(page == 1) {
                        this@SearchViewModel.results.postValue(ArrayList())
                        loadState.postValue(LoadState.EMPTY)
                    } else {
                        loadState.postValue(LoadState.SUCCESS)
                    }
                    return@launch
                }

                // For later pages the new items are added to the held list, e.g. 20 held plus 20
                // fetched posts one list of 40.
                if(page != 1) {
                    results = currentResults.also {
                        if(page > 1) it.addAll(results)
                    }
                }

                this@SearchViewModel.results.postValue(results)

                loadState.postValue(LoadState.SUCCESS)
                // Updated only after a non-empty page is posted, so it holds the last page that
                // was loaded successfully.
                currentPage = page
            } catch (e: CancellationException) {
                // cancelled searches are not reported
            } catch (e: Exception) {
                // Any other failure, including one from the repository or analytics, reports
                // FAILED and is logged.
                loadState.postValue(LoadState.FAILED)
                Timber.e(e)
            }
        }
    }
}
