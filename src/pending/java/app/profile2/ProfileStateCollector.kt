package app.profile2

import androidx.lifecycle.b1_2
import androidx.lifecycle.k_2
import app.feedback.VotingStateCollector
import app.follow.FollowStateViewModel

suspend fun ProfileFragment.collectProfileState(type: Int){
    when(type){
        // Collection suspends here for as long as the event flow keeps emitting.
        0-> (sharedViewModel.value as FollowStateViewModel).events.collect(VotingStateCollector(this, 8))
        else->{
            b1_2.i(this, k_2(this, null, 24))
        }

    }
}
