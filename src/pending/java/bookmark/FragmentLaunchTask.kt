/*
 * Starts bookmark loading on the fragment's presenter as a no-argument task, with mode choosing
 * whether a load in progress blocks it.
 */
package bookmark

import kotlinx.coroutines.launch

class FragmentLaunchTask(val fragment: BookmarkFragment, val mode: Int) : () -> Unit {
    override fun invoke() {
        when(mode) {
            0 -> {
                val presenter = fragment.presenter
                // Mode 0 launches unconditionally, passing 0 to BookmarkLoader.
                presenter.launch(block = BookmarkLoader(presenter, null, 0))
            }
            1 -> {
                val presenter = fragment.presenter
                // Skips the launch while the search state reports loading, so repeated triggers do
                // not start overlapping loads.
                if (!presenter.searchState.isLoading) {
                    presenter.launch(block = BookmarkLoader(presenter, null, 1))
                }
            }
            else -> {
                // Any mode other than 0 and 1 behaves exactly like mode 1.
                val presenter = fragment.presenter
                if (!presenter.searchState.isLoading) {
                    presenter.launch(block = BookmarkLoader(presenter, null, 1))
                }
            }
        }
    }
}
