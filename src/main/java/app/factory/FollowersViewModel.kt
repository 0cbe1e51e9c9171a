package app.factory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.profile3.ProfileRepository
import app.question.KindedFunction
import injection.ComponentHolder
import repository.AccountRepository
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.shareIn

class FollowersViewModel(
    val repository: ProfileRepository,
) : ViewModel() {
    /** The follow requests: Triple(context, user id, user name); KindedFunction 1 enqueues each follow. */
    val queryInput = MutableLiveData<Any?>()
    /** The unfollow outcomes (UnfollowResult), merged into sharedResults as they are. */
    val queryInputSecondary = MutableLiveData<Any?>()
    /**
     * conflate keeps only the latest value for a slow collector. Eagerly starts sharing at once in
     * viewModelScope, and a replay of 0 gives late collectors no earlier value.
     */
    @Suppress("UNCHECKED_CAST")
    val sharedResults: SharedFlow<*> = (queryInput as LiveData<Any>).switchMap { KindedFunction(1)(it) as LiveData<Any?> }.let { mapped ->
        // Combines the mapped input and the secondary input into one source
        val mediator = MediatorLiveData<Any?>()
        mediator.addSource(mapped) { mediator.value = it }
        mediator.addSource(queryInputSecondary) { mediator.value = it }
        mediator.asFlow()
    }
        .conflate()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Stops following [userId] (the server drops the signed-in user from that user's followers);
     * the outcome goes out on sharedResults as an UnfollowResult, a failed call as not succeeded.
     */
    suspend fun unfollowUser(userId: Long, userName: String) {
        val succeeded = try {
            AccountRepository(ComponentHolder.applicationComponent().getNewApiClient()).unfollowUser(userId)
        } catch (e: Exception) {
            false
        }
        queryInputSecondary.value = UnfollowResult(userId, userName, succeeded)
    }
}
