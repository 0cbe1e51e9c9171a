/*
 * Relays vote states to the dialog through a shared flow with no replay or buffer, so a vote
 * emitted while nothing collects is dropped rather than delivered later.
 */
package feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FeedbackViewModel : ViewModel() {

    val votingEvents = MutableSharedFlow<IntKeyParam>()
    val votingEventsFlow: SharedFlow<IntKeyParam> = votingEvents.asSharedFlow()

    fun submitVote(votingState: IntKeyParam) {
        // emit suspends until collectors take the value, so it runs in viewModelScope instead of
        // blocking the caller.
        viewModelScope.launch {
            votingEvents.emit(votingState)
        }
    }
}
