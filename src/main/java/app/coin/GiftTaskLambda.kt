/*
 * Runs one of three coroutine bodies picked by kind, casting receiver to the type that body needs
 * and passing userId on as its id. Kind 8 starts a follow-list load on a FollowViewModel. Kind 0
 * fetches an answer's gift list from the API. Kind 1 runs kind 0 on the IO dispatcher for a
 * GiftViewModel and posts the outcome through its LiveData. A receiver of the wrong type throws
 * ClassCastException.
 */
package app.coin

import app.factory.FollowListLoader
import app.factory.FollowJob
import app.factory.FollowViewModel
import androidx.lifecycle.viewModelScope
import app.gift.ListFooterEvent
import com.bratetra.alrovio.data.entity.GiftResponseEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.await

/**
 * Runs one of several coroutine bodies on [receiver], chosen by [kind].
 */
internal class GiftTaskLambda(val userId: Long, val receiver: Any, val kind: Int) {


    suspend fun run(): Any?
    {
        return when (kind)
        {
            8 ->
            {
                val vm = receiver as FollowViewModel
                // Any loader value other than FOLLOW or FOLLOWER starts nothing.
                when (vm.loader)
                {
                    FollowJob.FOLLOW ->
                    {
                        // The counter is raised before the launch, so each load gets a larger
                        // request id than the last. FollowListLoader gets 0 on this branch and 1
                        // on the FOLLOWER branch.
                        val requestId = ++vm.pendingRequests
                        vm.viewModelScope.launch { FollowListLoader(vm, userId, requestId, 0).invoke() }
                    }
                    FollowJob.FOLLOWER ->
                    {
                        val requestId = ++vm.pendingRequests
                        vm.viewModelScope.launch { FollowListLoader(vm, userId, requestId, 1).invoke() }
                    }
                    else ->
                    {
                    }
                }
                // Returns at once, while the launched load runs on in the view model's scope.
                return Unit
            }
            // Passes null as the page and awaits the Retrofit call.
            0 -> (receiver as ApiClientHolder).apiClient.listAnswerGifts(userId, null).await()
            1 ->
            {
                val vm = receiver as GiftViewModel
                val events = vm.mutableEvents
                try
                {
                    events.postValue(ListFooterEvent.ADD_PROGRESS)
                    val answerId = userId
                    val repository = vm.repository
                    // The cast fails if the result is not a GiftResponseEntity. The generic catch
                    // below turns that into ON_ERROR.
                    val localAnswerId = withContext(Dispatchers.IO) { GiftTaskLambda(answerId, repository, 0).run() } as GiftResponseEntity
                    vm.mutableResults.postValue(InitGiftAction(localAnswerId))
                    events.postValue(ListFooterEvent.REMOVE_PROGRESS)
                }
                catch (ex: CancellationException)
                {
                    // Cancellation is rethrown so the coroutine stops instead of reporting
                    // ON_ERROR.
                    throw ex
                }
                catch (ex: Throwable)
                {
                    // On failure, REMOVE_PROGRESS is not posted and ON_ERROR follows ADD_PROGRESS.
                    events.postValue(ListFooterEvent.ON_ERROR)
                }
                return Unit
            }
            // The other kinds, which no built file passes, stand in GiftTaskLambdaLibraryParts.kt.
            else -> throw IllegalArgumentException("GiftTaskLambda has no case $kind")
        }
    }

}
