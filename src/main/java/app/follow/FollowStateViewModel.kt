package app.follow

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.questiondetail.VoteApiRepository
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.shareIn
import app.question.KindedFunction

class FollowStateViewModel(val repository: VoteApiRepository) : ViewModel() {
    val followRequests = MutableLiveData<Any>()
    val unfollowRequests = MutableLiveData<Any>()
    val events: SharedFlow<Any>

    init {
        // Each follow request (context, user id, user name) enqueues the follow and maps its work
        // state to the follow result, as the followers list does.
        @Suppress("UNCHECKED_CAST")
        val followResults = followRequests.switchMap { KindedFunction(1)(it) as LiveData<Any> }
        // Follow results and unfollow requests are merged into one shared event stream.
        val merged = MediatorLiveData<Any>()
        // Each source forwards its latest value, so whichever changed last is the value the merged
        // stream emits.
        merged.addSource(followResults) { merged.value = it }
        merged.addSource(unfollowRequests) { merged.value = it }
        // Sharing starts eagerly with no replay, so collectors only see events emitted after they
        // subscribe, and conflate can drop intermediate values under slow collection.
        events = merged.asFlow().conflate().shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            0
        )
    }
}
