/*
 * Draws the theme's list divider under RecyclerView rows: the drawable is read once at
 * construction, getItemOffsets reserves its intrinsic height below each row, and onDraw paints it
 * there, starting the dividerHeight value past the left padding.
 */
package app.languageselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.alrovio.dispatch.CaseFunction

class DividerItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    val dividerHeight: Lazy<Int> = lazy(CaseFunction(this, 10))
    val divider: Drawable?

    init {
        // The TypedArray is recycled in finally even if reading fails; a theme without listDivider
        // leaves divider null, so nothing is reserved or drawn.
        val attrUsage = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        try {
            divider = attrUsage.getDrawable(0)
        } finally {
            attrUsage.recycle()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + dividerHeight.value
        val right = parent.width - parent.paddingRight
        // Stops one short, so the last visible child gets no line. Example: bottom 200, bottom
        // margin 8 and a 2 px drawable draw from 208 to 210.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + layoutParams.bottomMargin
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }
}
