package ui.holder

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManagerで使用するRecyclerViewのItemDecoration
 * @param direction 垂直（0）か水平（1）か
 */
class SpacingItemDecoration(val direction: Int) : RecyclerView.ItemDecoration() {
    var spacing: Int = 0

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // Direction 0 spaces items vertically below each one, including the last; any other value
        // spaces them horizontally.
        when (direction) {
            0 -> {
                outRect.bottom = spacing
            }
            else -> {
                // Add end margin only for other than last item
                val position = parent.getChildAdapterPosition(view) // item position
                // The last item gets no end spacing, so spacing appears only between items.
                if (position + 1 == parent.adapter!!.itemCount) return
                // In right-to-left layouts the end side is on the left. This reads the list's own
                // layout direction.
                if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    outRect.left = spacing
                } else {
                    outRect.right = spacing
                }
            }
        }
    }
}
