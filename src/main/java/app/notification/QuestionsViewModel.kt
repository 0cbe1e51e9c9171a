/*
 * Keeps the paging state for one target's questions, where page, questionsState and loadState are
 * read and written by loadQuestions on the IO dispatcher. shouldLoadMore gates each load,
 * buildQuestionItems reshapes the fetched items, and onCleared cancels running loads and then
 * resets all three.
 */
package app.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiService
import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.preference.UserPref
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class QuestionsViewModel(val targetId: Long, val apiClient: ApiService) : ViewModel(), CoroutineScope {
    var page = 0
    val questionsState = MutableLiveData<Questions?>()
    val loadState = MutableLiveData<NotificationBase>()

    private val job = Job()

    /**
     * All coroutines launched from this scope share one parent Job, cancelled in onCleared.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    override fun onCleared() {
        // Cancelling first stops any load in flight before the state is reset.
        job.cancel()
        page = 0
        loadState.value = LikeNotice.INSTANCE
        questionsState.value = null
    }


    /**
     * True only when the state is not an end marker and is CommentNotice or FollowNotice, or when
     * nothing has been loaded yet; a null state passes only on page 0.
     */
    fun shouldLoadMore(loadState: NotificationBase?, page: Int) = (loadState != AnswerNotice.INSTANCE &&
        loadState != QuestionNotice.INSTANCE) &&
            (loadState == CommentNotice.INSTANCE || loadState == FollowNotice.INSTANCE || page == 0)


    // Questions posted by the current user are split into one item per question.
    fun buildQuestionItems(items: List<FoldedQuestionsResponseEntity.FoldedQuestionItemEntity>): ArrayList<FoldedQuestionsResponseEntity.QuestionItemEntity> {
        val user = UserPref.user
        return items
                .mapNotNull { it.item }
                .fold(arrayListOf()) { acc: ArrayList<FoldedQuestionsResponseEntity.QuestionItemEntity>, item ->
                    item.user?.also {
                        // Example: an item by the current user with three questions becomes three
                        // items of one question each, while other users' items and items with no
                        // user are added unchanged and null items are dropped.
                        if (user.id == it.id) {
                            item.questions.forEach {
                                acc.add(FoldedQuestionsResponseEntity.QuestionItemEntity(
                                        user = item.user,
                                        questions = listOf(it)
                                ))
                            }
                            return@fold acc
                        }
                    }
                    acc.add(item)
                    acc
                }
    }
}
