/*
 * Calls onReadMore when a downward scroll brings the list near its end, reading positions from the
 * given LinearLayoutManager.
 */
package com.bratetra.alrovio.ui.home.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FeedRecyclerViewScrollListener(
    val layoutManager: LinearLayoutManager,
    val onReadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisibleItem = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            visibleItemCount = layoutManager.childCount
            totalItemCount = layoutManager.itemCount
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

            // Fires within two items of the end: 20 items, 5 visible, first at 13 gives 20 <= 20,
            // and it fires on every further downward scroll there.
            if (totalItemCount <= visibleItemCount + firstVisibleItem + 2) {
                onReadMore()
            }
        }
    }
}
