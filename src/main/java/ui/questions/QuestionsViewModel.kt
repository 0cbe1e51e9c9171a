/*
 * Holds paged question state for one user: a page counter, the questionsState lists and a
 * loadState, with loads run on the IO dispatcher under one Job. QuestionsLoadJob reads these
 * fields, calls shouldFetchMore and buildItems, and writes the results back. onCleared cancels the
 * Job and resets all of this state.
 */
package ui.questions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.preference.UserPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class QuestionsViewModel(val userId: Long, val apiClient: ApiService) : ViewModel(), CoroutineScope {
    /**
     * Number of pages loaded so far. QuestionsLoadJob requests page + 1 and increments this after
     * a successful load.
     */
    var page = 0
    private val job = Job()

    // All loads launched from this scope share one parent Job, cancelled in onCleared.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    // Questions
    val questionsState = MutableLiveData<Questions>()
    val loadState = MutableLiveData<ViewState>()

    /**
     * IdleState and LoadedMoreState stop paging, and EmptyState and RefreshingState always allow
     * it. Any other state, null included, allows only the first page: ErrorState at page 0 gives
     * true, and at page 2 gives false.
     */
    fun shouldFetchMore(state: ViewState?, page: Int): Boolean {
        return when (state) {
            IdleState, LoadedMoreState -> false
            EmptyState, RefreshingState -> true
            else -> page == 0
        }
    }

    /**
     * Drops entries with no item and keeps the rest in order. Items owned by the stored user are
     * split into one entry per question, so an own item with 3 questions yields 3 entries.
     */
    fun buildItems(normals: List<FoldedQuestionsResponseEntity.FoldedQuestionItemEntity>): ArrayList<FoldedQuestionsResponseEntity.QuestionItemEntity> {
        val user = UserPref.user

        val list = ArrayList<FoldedQuestionsResponseEntity.QuestionItemEntity>()
        normals
            .mapNotNull { it.item }
            .forEach {
                // If there is no stored user and the item has no user, both ids are null and the
                // item is split as well.
                if (user?.id == it.user?.id) {
                    it.questions.forEach { q ->
                        list.add(
                            FoldedQuestionsResponseEntity.QuestionItemEntity(
                                it.user,
                                listOf(q)
                            )
                        )
                    }
                } else {
                    list.add(it)
                }

            }

        return list
    }

    /**
     * Cancelling the Job stops running loads before the state is reset, and QuestionsLoadJob
     * swallows the resulting CancellationException.
     */
    override fun onCleared() {
        job.cancel()
        page = 0
        loadState.value = InitialState
        questionsState.value = null
    }
}
