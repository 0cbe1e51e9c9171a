/*
 * Draws a theme-provided divider under list rows, taking the drawable from the theme's listDivider
 * attribute once at construction. getItemOffsets reserves a bottom gap equal to the drawable's
 * intrinsic height, and onDraw paints the drawable into that gap. Each divider starts at the
 * parent's left padding plus an inset and ends at its right padding.
 */
package app.countryselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import database.ClickCallback

class CountryDividerDecoration(val context: Context) : ItemDecoration() {

    private val divider: Drawable?

    init {
        val a = context.obtainStyledAttributes(intArrayOf(
                android.R.attr.listDivider))
        try {
            divider = a.getDrawable(0)
        } finally {
            // Recycling in finally returns the TypedArray even when reading the drawable throws.
            a.recycle()
        }

    }

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // Every row, the last one included, gets this gap, which is 0 when the theme supplies no
        // divider.
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
    }

    private val insetWidth by lazy(ClickCallback(this, 12))

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + (insetWidth as Number).toInt()
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // With 3 attached children the range is 0..1, so the last child gets no divider; with 0 or
        // 1 children the range is empty and nothing is drawn.
        for (i in 0..childCount - 2) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }
}
