package app.callback

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.messaging.ActivityWithToolbar
import app.util3.CommonUtils

class ListDividerDecoration(
        private val context: ActivityWithToolbar
) : RecyclerView.ItemDecoration() {
    private val divider: Drawable?

    var excludedPositions: List<Int> = emptyList()

    init {
        // Reads the theme's listDivider. It may be null, and then no space is reserved and nothing
        // is drawn.
        val styledAttributes = context.obtainStyledAttributes(DIVIDER_ATTRS)
        divider = styledAttributes.getDrawable(0)
        // The TypedArray must be recycled once the drawable has been read.
        styledAttributes.recycle()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Excluded positions get no bottom space. All others get the divider's height.
        val shouldHide = position in excludedPositions
        var offset = 0
        if (!shouldHide) {
            divider?.also { offset = it.intrinsicHeight }
        }
        outRect.set(0, 0, 0, offset)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val numberOfViews = parent.childCount
        divider ?: return

        // No divider is drawn below the last child.
        for (i in 0 until numberOfViews - 1) {
            val childView = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(childView)

            val dividerLeft = when {
                // A divider below the first item, or below an item that follows an excluded
                // position, starts at the left padding. All others are indented by 12dp.
                adapterPosition == 0 -> parent.paddingLeft
                adapterPosition - 1 in excludedPositions -> parent.paddingLeft
                else -> CommonUtils.dpToPx(12, context)
            }
            val dividerRight = parent.width - parent.paddingRight
            // The divider starts below the child's bottom margin. This cast requires
            // RecyclerView.LayoutParams.
            val dividerTop = childView.bottom + childView.layoutParams.let { it as RecyclerView.LayoutParams }.bottomMargin

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerTop + divider.intrinsicHeight)
            divider.draw(canvas)

        }
    }

    companion object {
        private val DIVIDER_ATTRS = intArrayOf(android.R.attr.listDivider)
    }

}
