/*
 * Keeps paged list state for one user's follow list. loadMore refuses to start while a load is
 * running or when no pages remain, claims the next page number and launches a PageLoadAction. That
 * action writes the page into followedUsers and calls updatePagination, which advances
 * loadedCount, can clear hasMore and sets loadState. The UI reads the read-only views of these
 * holders.
 */
package app.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratetra.alrovio.data.entity.PaginationEntity
import app.questiondetail.VoteApiRepository
import kotlinx.coroutines.launch
import app.action.UserRepository
import app.follow.FollowListHandler

class FollowListViewModel(val repository: VoteApiRepository, val userRepository: UserRepository) : ViewModel() {
    var listener: FollowListHandler? = null
    /**
     * Last page number requested: raised before each request and lowered again by PageLoadAction
     * when that request fails.
     */
    var loadingCount: Int = 0
    /**
     * Running total of perPage over successful pages, compared with totalObjects to decide whether
     * more pages exist.
     */
    var loadedCount: Int = 0
    val followedUsers = MutableLiveData<List<Any>>(emptyList())
    val followedUsersView: LiveData<List<Any>> = followedUsers
    val profile = MutableLiveData<Any>()
    val profileView: LiveData<Any> = profile
    val loadState = MutableLiveData<Any>()
    val loadStateView: LiveData<Any> = loadState
    var hasMore: Boolean = true

    companion object {
        /**
         * For example, with perPage 20 and totalObjects 45, two pages give 40, which is below 45,
         * so hasMore stays true; the third gives 60, which is at least 45, so hasMore becomes
         * false. A null perPage adds 0.
         */
        fun updatePagination(viewModel: FollowListViewModel, entity: PaginationEntity) {
            viewModel.loadedCount += entity.perPage?.toInt() ?: 0
            if (viewModel.loadedCount >= entity.totalObjects) {
                viewModel.hasMore = false
            }
            val count = entity.totalObjects
            viewModel.loadState.value = if (count == 0L) EmptyState else ContentState
        }
    }

    fun loadMore(userId: Long) {
        // PageLoadAction sets LoadingState before its request, so this guard stops overlapping
        // calls from claiming two page numbers at once.
        if (loadState.value is LoadingState) return
        if (!hasMore) return
        // The next page number (from 1) and kind 0 are passed, so this fetches the next page of
        // followed users.
        val page = ++loadingCount
        viewModelScope.launch { PageLoadAction(this@FollowListViewModel, userId, page, 0).invoke() }
    }
}
