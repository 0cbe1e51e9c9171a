/*
 * When invoked, starts presenter work in a coroutine on the presenter: value 0 reloads the
 * bookmarks, and any other value loads the next page unless a load is in progress.
 */
package app.bookmark

import kotlinx.coroutines.launch

internal class BookmarkLaunchAction(
    private val fragment: BookmarkFragment,
    private val data: Int
) : Function0<Unit> {
    override fun invoke() {
        when (data) {
            0 -> {
                val presenter = fragment.presenter
                presenter.launch { presenter.reload() }
            }
            else -> {
                val presenter = fragment.presenter
                // Skip while a page is still being loaded
                if (!presenter.uiState.isLoading) {
                    presenter.launch { presenter.loadNextPage() }
                }
            }
        }
    }
}
