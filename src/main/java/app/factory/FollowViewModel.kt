/*
 * Holds the paged follow list, the tapped profile and the load state, and advances the paging as
 * responses arrive. loadMore starts a page load only while no load is running and more items
 * remain. applyPagination then counts the page, clears hasMore once the total is reached and moves
 * the state out of loading, which lets loadMore run again.
 */
package app.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.UserRepository
import app.coin.GiftTaskLambda
import app.follow.ContentState
import app.follow.EmptyState
import app.follow.FollowLoadState
import app.follow.LoadingState
import app.questiondetail.VoteApiRepository
import com.bratetra.alrovio.data.entity.FollowEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.PaginationEntity
import kotlinx.coroutines.launch

class FollowViewModel(
    val repository: VoteApiRepository,
    val userRepository: UserRepository,
) : ViewModel() {
    var loadedCount = 0
    var pendingRequests = 0
    var loader: FollowJob? = null
    var hasMore = true
    val followedUsers = MutableLiveData<List<*>?>(emptyList<Any?>())
    /**
     * Each View name refers to the same object as its field.
     */
    val followedUsersView = followedUsers

    /** The profile of the row last tapped, which the list shows in its profile dialog. */
    val followers = MutableLiveData<ProfileEntity?>()
    val followersView = followers

    val followState = MutableLiveData<FollowLoadState>()
    val followStateView = followState

    fun loadMore(userId: Long) {
        if (followState.value !is LoadingState && hasMore) {
            viewModelScope.launch { GiftTaskLambda(userId, this@FollowViewModel, 8).run() }
        }
    }

    companion object {
        fun applyPagination(viewModel: FollowViewModel, entity: PaginationEntity) {
            // With perPage 20 and totalObjects 45, the third page lifts loadedCount to 60, which
            // clears hasMore; a null perPage adds nothing.
            viewModel.loadedCount += entity.perPage?.toInt() ?: 0
            if (viewModel.loadedCount >= entity.totalObjects) {
                viewModel.hasMore = false
            }
            viewModel.followState.value = if (entity.totalObjects == 0L) EmptyState else ContentState
        }
    }
}
