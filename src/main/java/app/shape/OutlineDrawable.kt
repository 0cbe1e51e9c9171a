/*
 * Provides a Drawable that either paints a bubble outline or clips another drawable to a circle,
 * depending on which constructor is used. For the two bubble types, onBoundsChange rebuilds a
 * BubblePath to the new size and draw paints it with a fill Paint or a one-dp round-capped stroke
 * Paint. For DRAWABLE, bounds, colour filter and alpha pass to the wrapped drawable, and draw
 * paints it through a circular clip path that onBoundsChange keeps centred. The content and paint
 * fields hold different types per mode and are cast by type in each method.
 */
package app.shape

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

internal class OutlineDrawable : Drawable {

    /**
     * shapeId becomes the BubblePath's own type and picks the corner that carries the tail, while
     * type picks fill or stroke; the two use separate numbering.
     */
    constructor(shapeId: Int, type: Int) {
        this.type = type
        content = BubblePath(shapeId)

        when (type) {
            TRANSLATOR_LINE -> {
                val metrics = Resources.getSystem().displayMetrics
                paint = Paint()
                    .apply {
                        // The stroke width is one dp, the same as the inset BubblePath leaves at
                        // each edge.
                        strokeWidth = 1f * metrics.density
                        style = Paint.Style.STROKE
                        strokeCap = Paint.Cap.ROUND
                        isAntiAlias = true
                    }
            }
            else -> {
                paint = Paint()
                    .apply {
                        style = Paint.Style.FILL
                        isAntiAlias = true
                    }
            }
        }
    }

    constructor(drawable: Drawable, size: Float) {
        type = DRAWABLE
        content = drawable
        // The circle is built around the origin and is moved to the bounds' centre only when
        // onBoundsChange runs.
        paint = Path().apply { addCircle(0f, 0f, size / 2f, Path.Direction.CW) }
    }

    val type: Int

    // BubblePath for the bubble types, the wrapped drawable for DRAWABLE
    val content: Any

    // Fill or stroke Paint for the bubble types, the circular clip Path for DRAWABLE
    val paint: Any

    // Current centre of the circular clip Path for DRAWABLE
    private var clipCenterX = 0f
    private var clipCenterY = 0f

    private fun applyFilter(filter: ColorFilter?) {
    }

    /**
     * For the bubble types the filter is dropped, so their colour comes only from the Paint.
     */
    override fun setColorFilter(filter: ColorFilter?) {
        when (type) {
            TRANSLATOR, TRANSLATOR_LINE -> return
            else -> (content as Drawable).colorFilter = filter
        }
    }

    private fun applyTint(filter: ColorFilter?) {
    }

    override fun setAlpha(alpha: Int) {
        when (type) {
            TRANSLATOR, TRANSLATOR_LINE -> return
            else -> (content as Drawable).alpha = alpha
        }
    }

    private fun applyWidth(alpha: Int) {
        when (type) {
            TRANSLATOR, TRANSLATOR_LINE -> return
            else -> return
        }

    }

    /**
     * Only DRAWABLE reports a real opacity, taken from the wrapped drawable; the bubble types
     * report translucent.
     */
    override fun getOpacity(): Int {
        return when (type) {
            TRANSLATOR, TRANSLATOR_LINE -> PixelFormat.TRANSLUCENT
            else -> (content as Drawable).opacity
        }
    }

    private fun applyLevel(level: Int) {
        when (type) {
            TRANSLATOR, TRANSLATOR_LINE -> return
            else -> return
        }
    }

    override fun onBoundsChange(bounds: Rect) {

        when (type) {
            TRANSLATOR -> {
                // The path uses only the width and height and starts at the canvas origin, not at
                // bounds.left and bounds.top; Math.abs keeps the sizes non-negative.
                val width = Math.abs(bounds.right - bounds.left).toFloat()
                val height = Math.abs(bounds.bottom - bounds.top).toFloat()

                (content as BubblePath).buildPath(width, height)
            }
            TRANSLATOR_LINE -> {
                val width = Math.abs(bounds.right - bounds.left).toFloat()
                val height = Math.abs(bounds.bottom - bounds.top).toFloat()

                (content as BubblePath).buildPath(width, height)
            }
            else -> {
                // Path.offset adds to the current position, so the circle is moved by the change
                // in centre since the last bounds change, keeping it centred on the bounds.
                super.onBoundsChange(bounds)
                (content as Drawable).bounds = bounds

                // For bounds (0, 0, 100, 100) the first change moves the circle by (50, 50), and a
                // later change to (10, 10, 110, 110) moves it by a further (10, 10).
                val centerX = bounds.exactCenterX()
                val centerY = bounds.exactCenterY()
                (paint as Path).offset(centerX - clipCenterX, centerY - clipCenterY)
                clipCenterX = centerX
                clipCenterY = centerY

            }
        }
    }

    override fun draw(canvas: Canvas) {
        when (type) {
            TRANSLATOR -> canvas.drawPath(
                content as BubblePath,
                paint as Paint
            )
            TRANSLATOR_LINE -> canvas.drawPath(
                content as BubblePath,
                paint as Paint
            )
            else -> {
                // The clip narrows the canvas between a save and restore, so it is not in effect
                // for whatever the caller draws next on this canvas.
                val saveCount = canvas.save()
                // Only the area inside the circle of diameter size receives the wrapped drawable's
                // pixels.
                canvas.clipPath(
                    paint as Path
                )
                (content as Drawable).draw(canvas)
                canvas.restoreToCount(saveCount)
            }
        }
    }

    companion object {
        private const val TRANSLATOR = 0
        private const val TRANSLATOR_LINE = 1
        private const val DRAWABLE = 2
    }
}
