/*
 * Collects fragment.p.value.items on Dispatchers.Main into a DispatchingCollector. Collection
 * restarts each time the view lifecycle reaches STARTED and is cancelled when the lifecycle drops
 * below it.
 */
package app.lanvono

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.DispatchingCollector
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

suspend fun collectLibraryState(fragment: LibsSupportFragment) {
    fragment.p.value.items
        .flowOn(Dispatchers.Main)
        .collect(DispatchingCollector(fragment, 9))
}

suspend fun collectLibraryStateOnMain(fragment: LibsSupportFragment) {
    withContext(Dispatchers.Main) {
        collectLibraryState(fragment)
    }
}

suspend fun collectLibraryStateWhileStarted(fragment: LibsSupportFragment) {
    // repeatOnLifecycle suspends until the view lifecycle is destroyed.
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLibraryStateOnMain(fragment)
    }
}
