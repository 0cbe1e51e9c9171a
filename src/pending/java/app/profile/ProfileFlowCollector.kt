package app.profile

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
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
     * DispatchingCollector. Any other kind launches SuspendTaskLambda 14 in the fragment's
     * lifecycle scope instead.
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
                fragment.lifecycleScope.launch { SuspendTaskLambda(fragment, null, 14).invoke(this) }
            }
        }
    }
}
