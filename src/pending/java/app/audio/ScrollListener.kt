package app.audio

import androidx.recyclerview.widget.RecyclerView
import app.util.AbstractAppHelper

/**
 * Dispatches on kind: 1 hides the keyboard when the list starts being dragged. The other kinds
 * (0 fast-scroller handle, 2 app bar, 3 scrollbar thumbs, 4 list end), which no own file passes,
 * stand in ScrollListenerLibraryParts.kt.
 */
class ScrollListener(val target: Any, val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            // A null context skips hiding the keyboard.
            1 -> if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                (target as RecyclerView).context?.let {
                    AbstractAppHelper.hideSoftKeyboard(it, recyclerView.windowToken)
                }
            }
        }
    }
}
