/*
 * Collects flows for a FollowListFragment, with kind choosing the source. Kind 0 feeds the
 * followers view model's shared results into a DispatchingCollector. Any other kind runs a
 * SuspendTaskLambda while the fragment is at least STARTED, cancelling and relaunching it as the
 * lifecycle moves.
 */
package app.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.DispatchingCollector
import app.coroutines.SuspendTaskLambda

class FollowCollector(val observable: FollowListFragment, val kind: Int) {

    suspend fun run() {
        when (kind) {
            0 -> {
                val followersViewModel1 = observable.followViewModel
                followersViewModel1.sharedResults.collect(
                    DispatchingCollector(
                        observable,
                        8
                    )
                )

            }
            else -> {
                observable.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    SuspendTaskLambda(observable, null, 22).invoke(this)
                }
            }
        }

    }
}
