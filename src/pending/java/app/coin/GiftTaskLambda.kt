package app.coin

import app.factory.FollowListLoader
import app.factory.FollowJob
import app.factory.FollowViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs one of several coroutine bodies on [receiver], chosen by [kind].
 */
internal class GiftTaskLambda(val userId: Long, val receiver: Any, val kind: Int) {


    /**
     * Chooses a body by kind and casts receiver to the type that body expects; a receiver of
     * another type throws ClassCastException. userId also serves as the answer id or a delay in
     * milliseconds.
     */
    suspend fun run(): Any?
    {
        return when (kind)
        {
            8 ->
            {
                val vm = receiver as FollowViewModel
                when (vm.loader)
                {
                    FollowJob.FOLLOW ->
                    {
                        // The counter is bumped before launch, so each loader gets a newer request
                        // id. Types other than following or follower launch nothing.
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
                return Unit
            }
            // The other kinds, which no built file passes, stand in GiftTaskLambdaLibraryParts.kt.
            else -> throw IllegalArgumentException("GiftTaskLambda has no case $kind")
        }
    }

}
