/*
 * Reserves space under list items and paints the theme divider there. getItemOffsets gives each
 * item not listed in skipPositions a bottom offset equal to the divider's intrinsic height. onDraw
 * paints the divider below every attached child except the last. skipPositions is read on every
 * layout and draw pass, so replacing it takes effect on the next pass.
 */
package question.composer

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import app.util3.CommonUtils.dpToPx

// ItemDecoration that draws the theme's listDivider drawable between items
class DividerItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * These adapter positions get no bottom offset. They also make the divider under the following
     * item full width.
     */
    var skipPositions: List<Int> = emptyList()
    private val divider: Drawable?

    init {
        val attrs = context.obtainStyledAttributes(DIVIDER_ATTRS)
        // This is null when the theme defines no listDivider, which turns off both offsets and
        // drawing.
        divider = attrs.getDrawable(0)
        attrs.recycle()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        var offset = 0
        if (!skipPositions.contains(childAdapterPosition) && divider != null) {
            offset = divider!!.intrinsicHeight
        }
        outRect.set(0, 0, 0, offset)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider != null) {
            // childCount - 1 leaves out the last attached child, so with zero or one child nothing
            // is drawn.
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                // Full width below the first item and after a skipped position, otherwise inset by 12dp
                val left: Int
                if (position == 0) {
                    left = parent.paddingLeft
                } else {
                    // Example: with skipPositions = [2], the child at position 3 starts at
                    // paddingLeft, while position 4 starts at 12dp.
                    left = if (skipPositions.contains(position - 1)) {
                        parent.paddingLeft
                    } else {
                        // This 12dp is measured from the parent's left edge and is not added to
                        // paddingLeft.
                        dpToPx(12, context)
                    }
                }
                val right = parent.width - parent.paddingRight
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The top begins below the child's bottom margin, inside the space getItemOffsets
                // reserved.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider!!.intrinsicHeight
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            }
        }
    }

    companion object {
        private val DIVIDER_ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
