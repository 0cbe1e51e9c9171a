/*
 * Paints a bubble over the lines from start to end, both counted, using three drawables. The first
 * and last lines each get an end piece, and every line between them gets the middle piece. An end
 * piece runs from the text edge, moved outward by margin on the side that the paragraph direction
 * picks, to the passed left or right coordinate. Which end drawable is used depends on which side
 * of that edge the coordinate falls.
 */
package app.text.drawablespan

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout

class TripleDrawableSpan(
    margin: Int,
    padding: Int,
    private val leftDrawable: Drawable,
    private val midDrawable: Drawable,
    private val rightDrawable: Drawable
) : MarginLineSpan(margin, padding) {
    override fun draw(
        canvas: Canvas,
        layout: Layout,
        start: Int,
        end: Int,
        left: Int,
        right: Int
    ) {
        val paragraphDir = layout.getParagraphDirection(start)
        var bubbleForegroundLeft =
            (if (paragraphDir == Layout.DIR_LEFT_TO_RIGHT) layout.getLineRight(start) + margin else layout.getLineLeft(
                start
            ) - margin).toInt()
        val bubbleForegroundTop = computeTop(layout, start)
        val bubbleForegroundBottom = computeBottom(layout, start)
        // If the passed left lies past the edge, the piece runs rightward from the edge and uses
        // rightDrawable; otherwise leftDrawable covers left up to the edge.
        if (left > bubbleForegroundLeft) {
            rightDrawable.setBounds(bubbleForegroundLeft, bubbleForegroundTop, left, bubbleForegroundBottom)
            rightDrawable.draw(canvas)
        } else {
            leftDrawable.setBounds(left, bubbleForegroundTop, bubbleForegroundLeft, bubbleForegroundBottom)
            leftDrawable.draw(canvas)
        }
        for (i in start + 1 until end) {
            val bubbleTop = computeTop(layout, i)
            val bubbleBottom = computeBottom(layout, i)
            val bubbleLeft = layout.getLineLeft(i).toInt() - margin
            val bubbleRight = layout.getLineRight(i).toInt() + margin
            midDrawable.setBounds(bubbleLeft, bubbleTop, bubbleRight, bubbleBottom)
            midDrawable.draw(canvas)
        }
        // The horizontal edge of the last line is taken from the last line
        bubbleForegroundLeft =
            (if (paragraphDir == Layout.DIR_LEFT_TO_RIGHT) layout.getLineLeft(end) - margin else layout.getLineRight(
                end
            ) + margin).toInt()
        val bubbleLastTop = computeTop(layout, end)
        val bubbleLastBottom = computeBottom(layout, end)
        if (bubbleForegroundLeft > right) {
            leftDrawable.setBounds(right, bubbleLastTop, bubbleForegroundLeft, bubbleLastBottom)
            leftDrawable.draw(canvas)
        } else {
            rightDrawable.setBounds(bubbleForegroundLeft, bubbleLastTop, right, bubbleLastBottom)
            rightDrawable.draw(canvas)
        }
    }

}
