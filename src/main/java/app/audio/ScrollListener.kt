package app.audio

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.profile.OptionClickHandler
import app.profile2.ProfileFragment
import app.util.AbstractAppHelper

/**
 * Dispatches on kind: 1 hides the keyboard when the list starts being dragged, 2 keeps the profile's
 * pull-to-refresh off while its quality points scroll, 4 signals the list end. The other kinds
 * (0 fast-scroller handle, 3 scrollbar thumbs), which no own file passes, stand in
 * ScrollListenerLibraryParts.kt.
 */
class ScrollListener(val target: Any, val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            4 -> {
                val clickHandler = target as OptionClickHandler
                val rv2 = clickHandler.recyclerView
                val itemCount = rv2.layoutManager!!.itemCount
                val lastVisiblePosition = when (val manager = rv2.layoutManager) {
                    is LinearLayoutManager -> manager.findLastVisibleItemPosition()
                    // Last visible position of every span; the greatest entry is used.
                    is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: return
                    else -> return
                }
                // Emits on every scroll event while the last item is visible, not just once.
                if (itemCount - 1 <= lastVisiblePosition) clickHandler.levelListHolder.onNext(Unit)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            // A null context skips hiding the keyboard.
            1 -> if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                (target as RecyclerView).context?.let {
                    AbstractAppHelper.hideSoftKeyboard(it, recyclerView.windowToken)
                }
            }
            // True while dragging or settling, false only when idle.
            2 -> (target as ProfileFragment).swipeLayout.canScrollUp = newState != RecyclerView.SCROLL_STATE_IDLE
        }
    }
}
