/*
 * Type 0 collects the shared view model's events into a DispatchingCollector. Any other type
 * reruns that collection each time the lifecycle reaches STARTED.
 */
package app.profile2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.DispatchingCollector

suspend fun ProfileFragment.collectProfileState(type: Int){
    when(type){
        0-> sharedViewModel.events.collect(DispatchingCollector(this, 2))
        else->{
            // collect suspends until cancelled, so repeatOnLifecycle cancels it below STARTED and
            // restarts it on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) { collectProfileState(0) }
        }

    }
}
