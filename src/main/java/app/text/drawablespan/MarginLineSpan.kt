/*
 * Works out how far a text line reaches up and down so a span can paint behind it, and leaves the
 * drawing to subclasses through draw. computeTop and computeBottom push each line outward by
 * padding. They also fold the layout's own top and bottom padding into the first and last lines.
 */
package app.text.drawablespan

import android.graphics.Canvas
import android.text.Layout

abstract class MarginLineSpan(val margin: Int, val padding: Int) {

    abstract fun draw(canvas: Canvas, layout: Layout, start: Int, end: Int, left: Int, right: Int)

    fun computeTop(layout: Layout, line: Int): Int {
        var top = layout.getLineTop(line)
        val isFirstLine = (line == 0)
        if (isFirstLine) {
            top -= layout.topPadding
        }
        return top - padding
    }

    fun computeBottom(layout: Layout, line: Int): Int {
        var bottom = layout.getLineBottom(line)
        val isLastLine = (line == layout.lineCount - 1)
        run {
            // Remove the extra line spacing from every line except the last one
            var add = layout.spacingAdd
            val mult = layout.spacingMultiplier
            if ((add != 0f || mult != 1f) && !isLastLine) {
                if (mult != 1f) {
                    val originHeight = layout.getLineTop(line + 1) - layout.getLineTop(line)
                    // Example: a 30 px line with spacingAdd 0 and multiplier 1.5 gives add = 30 -
                    // 30 / 1.5 = 10, so the bottom moves up by 10 px.
                    add = (originHeight - (originHeight - add) / mult)
                }
                bottom = (bottom - add).toInt()
            }
        }
        if (isLastLine) {
            bottom -= layout.bottomPadding
        }
        return bottom + padding
    }

}
