/*
 * Adds fixed spacing between RecyclerView rows. Vertical mode puts it below every row; any other
 * mode puts it on the trailing side of each row except the last.
 */
package app.menu

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val orientation: Int) : RecyclerView.ItemDecoration() {
    companion object {
        const val VERTICAL_ORIENTATION = 0
    }

    /**
     * In pixels; 0 leaves no gap until it is set.
     */
    var spacing: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (orientation) {
            VERTICAL_ORIENTATION -> {
                outRect.bottom = spacing
            }
            else -> {
                val adapterPosition = parent.getChildAdapterPosition(view)
                val adapter = parent.adapter!!
                // With 3 items, positions 0 and 1 get spacing and position 2 gets none, since 2 +
                // 1 equals the count.
                if ((adapterPosition + 1) != adapter.getItemCount()) {
                    // RTL is read from the parent's layout direction; in RTL the trailing side is the
                    // left.
                    if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        outRect.left = spacing
                    } else {
                        outRect.right = spacing
                    }
                }
            }
        }
    }
}
