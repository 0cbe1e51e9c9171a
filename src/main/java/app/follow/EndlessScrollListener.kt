package app.follow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [listener] when the list has been scrolled to its end, until [loadTriggered] is reset.
 */
class EndlessScrollListener(adapter: RecyclerView.Adapter<*>, val listener: () -> Unit) : RecyclerView.OnScrollListener() {

    /**
     * Once true, no further loads are requested until something outside sets it back to false.
     */
    var loadTriggered = false

    val adapter: RecyclerView.Adapter<*> = adapter

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (loadTriggered) return
        val totalCount = adapter.itemCount
        // Assumes the RecyclerView uses a LinearLayoutManager; any other layout manager throws
        // here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Fires when the attached child count plus the first visible position equals the adapter's item
        // count, for example 20 items with 5 children and a position of 15.
        if (totalCount == recyclerView.childCount + lastVisibleItemPosition) {
            loadTriggered = true
            listener()
        }
    }
}
