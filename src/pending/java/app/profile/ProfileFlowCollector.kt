package app.profile

import androidx.lifecycle.z0_2
import app.coroutines.DispatchingCollector
import app.coroutines.SuspendTaskLambda
import app.factory.FollowersViewModel
import app.profile2.ProfileFragment

class ProfileFlowCollector(
    private val fragment: ProfileFragment,
    private val kind: Int
) {

    /**
     * With kind 0 this suspends while collecting the followers' shared results into a
     * DispatchingCollector. Any other kind passes a task to z0_2.i instead.
     */
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val followersViewModel = fragment.followersViewModel.value as FollowersViewModel
                val sharedResults = followersViewModel.sharedResults
                val collector = DispatchingCollector(fragment, 2)
                sharedResults.collect(collector)
            }
            else -> {
                z0_2.i(fragment, SuspendTaskLambda(fragment, null, 14))
            }
        }
    }
}
