/*
 * Collects the library list view model's items through a chain of modes. Any mode other than 0 or
 * 1 restarts collection each time the view lifecycle reaches STARTED. Mode 1 switches to the main
 * dispatcher, and mode 0 collects listItems into a VotingStateCollector.
 */
package lanvono

import lanvono.viewmodel.LibraryListViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.feedback.VotingStateCollector
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class LibsFlowCollectorLambda(private val fragment: LibsSupportFragment, private val mode: Int) {

    suspend fun invokeSuspend() {
        when (mode) {
            0 -> {
                (fragment.p.value as LibraryListViewModel).listItems.flowOn(Dispatchers.Main).collect(VotingStateCollector(fragment, 3))
            }
            1 -> {
                withContext(Dispatchers.Main) {
                    LibsFlowCollectorLambda(fragment, 0).invokeSuspend()
                }
            }
            else -> {
                // repeatOnLifecycle cancels the block when the view drops below STARTED, runs it
                // again on the next start, and suspends until the view lifecycle is destroyed.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    LibsFlowCollectorLambda(fragment, 1).invokeSuspend()
                }
            }
        }
    }
}
