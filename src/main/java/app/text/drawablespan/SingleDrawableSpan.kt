/*
 * Paints one drawable behind the line at index start, using the vertical reach that MarginLineSpan
 * works out.
 */
package app.text.drawablespan

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout

class SingleDrawableSpan(
    margin: Int,
    padding: Int,
    private val drawable: Drawable
) : MarginLineSpan(margin, padding) {
    override fun draw(canvas: Canvas, layout: Layout, start: Int, end: Int, left: Int, right: Int) {
        val top = computeTop(layout, start)
        val bottom = computeBottom(layout, start)
        // The coerce calls put the edges in order, so left 200 and right 50 still give bounds from
        // 50 to 200.
        drawable.setBounds(left.coerceAtMost(right), top, left.coerceAtLeast(right), bottom)
        drawable.draw(canvas)
    }
}
