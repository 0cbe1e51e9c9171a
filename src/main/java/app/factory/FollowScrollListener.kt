package app.factory

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import contentpaste.BookmarkAdapter
import contentpaste.MultiDelegate

class FollowScrollListener(
    val adapter: BookmarkAdapter,
    val listener: MultiDelegate
) : RecyclerView.OnScrollListener() {

    var isLoading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Requests more when the adapter's item count equals the visible child count plus the
        // layout manager's first visible position.
        if (!isLoading && adapter.itemCount == recyclerView.childCount + (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()) {
            // Blocks repeated requests until isLoading is reset outside this method.
            isLoading = true
            (listener.delegate as FollowListFragment).run {
                viewModel.loadMore(params.userId)
            }
        }
    }
}
