/*
 * Runs one page request for a user on the caller's coroutine. kind picks both the repository call
 * and the view model that owner is cast to, so a kind paired with the wrong owner throws
 * ClassCastException. Kinds 0 and 1 share one flow: set LoadingState, fetch on the IO dispatcher,
 * update pagination, then publish the page. Any other kind sends a gift and reports through
 * list-footer events.
 */
package app.follow

import androidx.lifecycle.ViewModel
import com.bratetra.alrovio.data.entity.FollowedUsersResponseEntity
import com.bratetra.alrovio.data.entity.FollowersResponseEntity
import com.bratetra.alrovio.data.entity.GiftResponseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import app.gift.AddGiftAction
import app.gift.GiftViewModel
import app.gift.ListFooterEvent

// Loads one page for [userId]: followed users (kind 0), followers (kind 1) or gifts (any other kind).
class PageLoadAction(private val owner: ViewModel, private val userId: Long, private val page: Int, private val kind: Int) {

    /**
     * Only the repository call runs on Dispatchers.IO; the LiveData writes that use value run back
     * on the calling dispatcher after withContext returns.
     */
    suspend fun invoke() {
        when (kind) {
            0 -> {
                val vm = owner as FollowListViewModel
                // Setting this first blocks loadMore until updatePagination or the catch block
                // replaces it.
                vm.loadState.value = LoadingState
                try {
                    val data: FollowedUsersResponseEntity = withContext(Dispatchers.IO) { vm.repository.getFollowedUsers(userId, page) }
                    // Pagination is applied before the list is published, so loadState already
                    // reads Content or Empty when observers get the page.
                    FollowListViewModel.updatePagination(vm, data.data.pagination)
                    // Replaces the previous value rather than appending, so observers receive only
                    // the newest page.
                    vm.followedUsers.value = data.data.followedUsers
                } catch (e: Throwable) {
                    vm.loadState.value = ErrorState
                    // Returns the claimed page number, so the next loadMore asks for the same page
                    // again; for example, page 3 fails, the count drops to 2, and the retry
                    // requests 3.
                    --vm.loadingCount
                    ErrorReporter.e(e)
                }
            }
            // Same steps as kind 0, but fetches followers and still writes them into
            // followedUsers.
            1 -> {
                val vm = owner as FollowListViewModel
                vm.loadState.value = LoadingState
                try {
                    val data: FollowersResponseEntity = withContext(Dispatchers.IO) { vm.repository.getFollowers(userId, page) }
                    FollowListViewModel.updatePagination(vm, data.data.pagination)
                    vm.followedUsers.value = data.data.followers
                } catch (e: Throwable) {
                    vm.loadState.value = ErrorState
                    --vm.loadingCount
                    ErrorReporter.e(e)
                }
            }
            else -> {
                // page is passed as the second argument of sendGift. The footer is added before
                // the request and removed after the result is published; a failure sets ON_ERROR
                // instead.
                val vm = owner as GiftViewModel
                try {
                    vm.sentGifts.postValue(ListFooterEvent.ADD_FOOTER)
                    val result: GiftResponseEntity = withContext(Dispatchers.IO) {
                        vm.repository.sendGift(userId, page)
                    }
                    vm.sendGiftsResult.value = AddGiftAction(result)
                    vm.sentGifts.postValue(ListFooterEvent.REMOVE_FOOTER)
                } catch (e: Throwable) {
                    vm.sentGifts.value = ListFooterEvent.ON_ERROR
                }
            }
        }
    }
}
