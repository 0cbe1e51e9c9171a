/*
 * Calls onLoadMore when scrolling toward the list's end brings the last item near, then blocks
 * repeat calls for 50 ms.
 */
package app.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseScrollListener

class LoadMoreScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val reverse: Boolean,
    private val onLoadMore: () -> Unit,
) :
    BaseScrollListener() {
    private var firstVisibleItem = 0
    private var lastVisibleItem = 0
    private var isLoading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // In reverse mode a zero dy still passes, unlike normal mode.
        if ((reverse && dy < 0) || (!reverse && dy <= 0))
            return
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        lastVisibleItem = layoutManager.itemCount
        val visibleItemCount = layoutManager.childCount
        // Load more once the end of the list is within two items
        if (lastVisibleItem > firstVisibleItem + visibleItemCount + 2 || isLoading) {
            return
        }
        isLoading = true
        onLoadMore()
        // The lock clears after 50 ms, whatever the state of the work onLoadMore started.
        recyclerView.postDelayed({
            isLoading = false
        }, 50L)
    }
}
