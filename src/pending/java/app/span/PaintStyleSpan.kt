/*
 * Sets how text under this span is painted: a fill style makes the paint fill glyphs, while a
 * stroke style makes it outline them with the style's width, miter, join and cap.
 */
package app.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.media.FillStyle
import app.media.PaintStyle
import app.media.StrokeStyle

class PaintStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            when (style) {
                FillStyle -> paint.style = Paint.Style.FILL
                is StrokeStyle -> with(style) {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = width
                    paint.strokeMiter = miter
                    // Join codes 0, 1 and 2 map to miter, round and bevel, and any other code
                    // falls back to miter; for example, 7 gives MITER.
                    paint.strokeJoin = when (style.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    // Cap codes outside 0 to 2 fall back to BUTT.
                    paint.strokeCap = when (style.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Clears any path effect already on the paint so it does not carry into this
                    // stroke.
                    paint.pathEffect = null
                }
            }
        }
    }

}
