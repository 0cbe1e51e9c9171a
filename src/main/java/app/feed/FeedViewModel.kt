/*
 * Holds the state of a question feed screen for either a country or a language and exposes it
 * through LiveData posted from background coroutines. loadFeed resets paging and fetches the first
 * page again, restoreFeed fetches it without resetting, loadFooter appends the next page, and
 * changeFilter saves a filter on the server and then calls loadFeed. requestPage and
 * loadFooterPage both advance one shared PaginationState, so a footer load depends on the page
 * numbers left by the last full load. List and scroll commands reach the view as GiftStepType
 * values on scrollCommand.
 */
package app.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.async2.ScopeJob
import app.questions.InMemoryQuestionCache
import app.questions.QuestionRepository2
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel
import app.feed.model.FeedContent
import app.feed.model.FeedPage
import app.feed.model.FeedResponseMapper
import app.feed.model.PaginationState
import app.flags.CountryIconCache
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.entity.QuestionFilterParamEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import injection.ComponentHolder

class FeedViewModel(
    private val repository: QuestionRepository2,
    countryIconRepository: CountryIconCache
) : ViewModel(), CoroutineScope {

    /**
     * Shared by requestPage and loadFooterPage, which each shift nextPage into previousPage and
     * read the new nextPage from the response; only loadFeed resets it.
     */
    private val paginationState = PaginationState()

    /**
     * Starts as a cancelled job so the cancel calls in loadFeed and onCleared never need a null
     * check before the first load.
     */
    private var refreshJob: Job = ScopeJob.cancelledJob
    private var loadJob: Job = ScopeJob.cancelledJob

    var isRefreshing = false

    /**
     * Read once when the view model is created and passed to every FeedResponseMapper.map call.
     */
    private val user = UserPref.user

    //region LiveData
    private val feedResultData: MutableLiveData<Pair<FeedContent, FeedPage>> = MutableLiveData()
    private val moreItemsData = MutableLiveData<List<FoldedQuestionsResponseEntity.QuestionItemEntity>>()
    private val filterData: MutableLiveData<QuestionFilter> = MutableLiveData()
    private val loadingData = MutableLiveData<Boolean>()
    private val errorMessageData: MutableLiveData<Int> = MutableLiveData()
    /**
     * All LiveData here is set with postValue from IO threads; if the same one is posted twice
     * before the main thread runs, observers only get the later value.
     */
    private val scrollCommandData = MutableLiveData<GiftStepType>()
    private val reloadData = MutableLiveData<Unit>()
    val feedResult: LiveData<Pair<FeedContent, FeedPage>> = feedResultData
    val moreItems: LiveData<List<FoldedQuestionsResponseEntity.QuestionItemEntity>> = moreItemsData
    val filter: LiveData<QuestionFilter> = filterData
    val loading: LiveData<Boolean> = loadingData
    val errorMessage: LiveData<Int> = errorMessageData
    val scrollCommand: LiveData<GiftStepType> = scrollCommandData
    val reload: LiveData<Unit> = reloadData
    //endregion

    //region Coroutines
    // a new job is created on every access
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()
    //endregion

    override fun onCleared() {
        // Asks the view to save its scroll position before the jobs are cancelled.
        scrollCommandData.postValue(GiftStepType.SAVE_SCROLL_STATE)
        refreshJob.cancel()
        loadJob.cancel()
    }

    fun loadFeed(page: Long, kind: FeedKindModel) {
        // Any refresh or footer load still running is cancelled so its result cannot be posted
        // after this one.
        refreshJob.cancel()
        loadJob.cancel()
        refreshJob = launch {
            try {
                // Resets paging so requestPage moves 1 into previousPage and takes nextPage from
                // the server; for example 0 and 1 become 1 and 2 when the response says nextPage
                // 2.
                paginationState.previousPage = 0
                paginationState.nextPage = 1

                loadingData.postValue(true)

                val result = withContext(Dispatchers.IO) { fetchPage(page, kind) }
                // Tells the view to clear its list before the new filter and content are posted.
                scrollCommandData.postValue(GiftStepType.REMOVE_ALL_ITEM)
                filterData.postValue(result.first.filter)
                feedResultData.postValue(result)
                loadingData.postValue(false)
            } catch (e: CancellationException) {
                // no-op
            } catch (e: Exception) {
                // Any other failure, including a failed cache cast in fetchPage, ends in the
                // common error message and hides the loading state.
                errorMessageData.postValue(R.string.error_common_message)
                loadingData.postValue(false)
            }
        }
    }

    /**
     * Loads the page again without removing the cache entry or resetting paging, so paging moves
     * on from its current values, then asks the view to restore the saved scroll position. The job
     * is not stored, so loadFeed and onCleared do not cancel it.
     */
    fun restoreFeed(page: Long, kind: FeedKindModel) {
        launch {
            try {
                loadingData.postValue(true)

                val result = withContext(Dispatchers.IO) { requestPage(page, kind) }

                filterData.postValue(result.first.filter)
                feedResultData.postValue(result)
                loadingData.postValue(false)
                scrollCommandData.postValue(GiftStepType.RESTORE_SCROLL_STATE)
            } catch (e: CancellationException) {
                // no-op
            } catch (e: Exception) {
                errorMessageData.postValue(R.string.error_common_message)
                loadingData.postValue(false)
            }
        }
    }

    /**
     * Removes the entry keyed by page from the folded cache of the matching kind before
     * requestPage runs. The cast throws if that cache is some other type, and loadFeed turns this
     * into the error message.
     */
    private suspend fun fetchPage(page: Long, kind: FeedKindModel): Pair<FeedContent, FeedPage> {
        when (kind) {
            FeedKindModel.COUNTRY ->
                (repository.countryQuestionCache as InMemoryQuestionCache).foldedByLanguage.remove(page)
            FeedKindModel.LANGUAGE ->
                (repository.languageQuestionCache as InMemoryQuestionCache).foldedByLanguage.remove(page)
        }
        return withContext(Dispatchers.IO) { requestPage(page, kind) }
    }

    /**
     * Fetches the filtered first page for the kind and builds both the screen content and the item
     * page from that one response.
     */
    private suspend fun requestPage(page: Long, kind: FeedKindModel): Pair<FeedContent, FeedPage> {
        val response = when (kind) {
            FeedKindModel.COUNTRY ->
                repository.getCountryQuestionFilter(page)
            FeedKindModel.LANGUAGE ->
                repository.getLanguageQuestionFilter(page)
        }

        paginationState.previousPage = paginationState.nextPage
        // A missing pagination block sets nextPage to 0.
        paginationState.nextPage = response.pagination?.nextPage ?: 0

        // Uses the server's filter flags when the response has them, else QuestionFilter.NONE.
        val f = if (response.questionFilter != null) {
            QuestionFilter(
                response.questionFilter!!.questionsNotAnsweredOnly,
                response.questionFilter!!.interestingQuestionsOnly,
                response.questionFilter!!.questionsWithAudiosOnly,
                response.questionFilter!!.questionsWithAudioAnswersOnly
            )
        } else QuestionFilter.NONE

        // Video-answer and audio-answer questions are joined into one list, video first; the
        // second half of the pair is the mapped page of items.
        return FeedContent(f,
            response.priorQuestions,
            response.questionsWithVideoAnswer + response.questionsWithAudioAnswer,
            response.questionsWithCorrection
        ) to FeedResponseMapper.map(response, user)
    }

    fun loadFooter(page: Long, kind: FeedKindModel) {
        // A footer load still running is cancelled so only the latest one is tracked; loadFeed and
        // onCleared cancel it too.
        loadJob.cancel()
        loadJob = launch {
            try {
                // The footer is shown before the request and removed on both success and failure.
                scrollCommandData.postValue(GiftStepType.ADD_FOOTER)

                val result = withContext(Dispatchers.IO) { loadFooterPage(page, kind) }
                // An empty page posts nothing, so the view only gets moreItems and a reload signal
                // when there are new items.
                if (result.items.isNotEmpty()) {
                    moreItemsData.postValue(result.items)
                    reloadData.postValue(Unit)
                }
                scrollCommandData.postValue(GiftStepType.REMOVE_FOOTER)
            } catch (e: CancellationException) {
                // no-op
            } catch (e: Exception) {
                errorMessageData.postValue(R.string.error_common_message)
                scrollCommandData.postValue(GiftStepType.REMOVE_FOOTER)
            }
        }
    }

    private suspend fun loadFooterPage(page: Long, kind: FeedKindModel): FeedPage {
        // The next page of the same feed; the filter is the one stored on the server.
        val response = when (kind) {
            // Sends the page pair left by the previous load; after loadFeed got nextPage 2 this
            // sends 1 and 2, and a reply with nextPage 3 leaves 2 and 3.
            FeedKindModel.COUNTRY ->
                repository.getCountryQuestions(page, paginationState.previousPage, paginationState.nextPage)
            FeedKindModel.LANGUAGE ->
                repository.getLanguageQuestions(page, paginationState.previousPage, paginationState.nextPage)
        }
        paginationState.previousPage = paginationState.nextPage
        paginationState.nextPage = response.pagination?.nextPage ?: 0
        return FeedResponseMapper.map(response, user)
    }

    /**
     * Stores the chosen filter for the feed (its language or country id) and loads the feed again
     * under it.
     */
    fun changeFilter(page: Long, kind: FeedKindModel, filter: QuestionFilter) {
        launch {
            try {
                // The page argument is sent as the language or country id.
                val id = page.toString()
                val params = if (kind == FeedKindModel.LANGUAGE) {
                    QuestionFilterParamEntity(languageId = id, questionsNotAnsweredOnly = filter.questionsNotAnsweredOnly, interestingQuestionsOnly = filter.interestingQuestionsOnly, questionsWithAudiosOnly = filter.questionsWithAudiosOnly, questionsWithAudioAnswersOnly = filter.questionsWithAudioAnswersOnly)
                } else {
                    QuestionFilterParamEntity(countryId = id, questionsNotAnsweredOnly = filter.questionsNotAnsweredOnly, interestingQuestionsOnly = filter.interestingQuestionsOnly, questionsWithAudiosOnly = filter.questionsWithAudiosOnly, questionsWithAudioAnswersOnly = filter.questionsWithAudioAnswersOnly)
                }
                // Blocking call on the IO dispatcher of this scope; loadFeed runs only after it
                // returns without throwing, and its new job replaces refreshJob.
                ComponentHolder.applicationComponent().getNewApiClient().updateQuestionFilter(params).execute()
                loadFeed(page, kind)
            } catch (e: CancellationException) {
                // no-op
            } catch (e: Exception) {
                // No loading state was posted here, so only the error message is sent.
                errorMessageData.postValue(R.string.error_common_message)
            }
        }
    }
}
