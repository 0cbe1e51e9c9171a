/*
 * Builds a pixel-space outline for a given width and height: a rounded rectangle with one side
 * inset by outerInset, whose top corner on that side is drawn out into a point. Each buildShape
 * call resets and retraces the path, so it must run again whenever the size changes. drawerRes -1
 * puts the point at the top-left, and 1 mirrors it to the top-right.
 */
package app.drawing

import android.content.res.Resources
import android.graphics.Path
import android.util.DisplayMetrics

// Outline scaled by the display density; drawerRes selects the mirrored variant (-1 or 1).
class ScaledPath(@JvmField val drawerRes: Int): Path() {
    /**
     * This must stay declared before unitSize, whose initializer calls toPx and reads it.
     */
    @JvmField
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
    /**
     * One dp in pixels, used as the margin along the top, the bottom and the straight side.
     */
    @JvmField
    val unitSize = toPx(1.0f)
    /**
     * All four insets equal 4.7 dp, e.g. 9.4 px at density 2, and each is computed on first use.
     */
    @JvmField
    val gapWidth = kotlin.lazy { unitSize * 4.7f }
    @JvmField
    val edgeInset = kotlin.lazy { unitSize * 4.7f }
    @JvmField
    val outerInset = kotlin.lazy { unitSize * 4.7f }
    @JvmField
    val innerInset = kotlin.lazy { unitSize * 4.7f }

    fun getEdgeInset() = edgeInset.value
    fun getOuterInset() = outerInset.value
    fun getInnerInset() = innerInset.value

    fun buildShape(width: Float, height: Float) {
        // Any other drawerRes leaves the path untouched, so it stays empty or keeps its previous
        // shape.
        when (drawerRes) {
            -1 -> {
                this.reset()
                this.moveTo(1f, unitSize)
                // For example, density 2 and width 200 give a top edge from x 1 to 190.6 before
                // the corner curve.
                this.lineTo(width - gapWidth.value, unitSize)
                this.cubicTo(
                    width - innerInset.value,
                    unitSize,
                    width - unitSize,
                    innerInset.value,
                    width - unitSize,
                    edgeInset.value
                )
                this.lineTo(width - unitSize, height - edgeInset.value)
                this.cubicTo(
                    width - unitSize,
                    height - innerInset.value,
                    width - innerInset.value,
                    height - unitSize,
                    width - gapWidth.value,
                    height - unitSize
                )
                // The bottom edge stops 26.41 dp from the left, where a curve turns up into the
                // side inset by outerInset.
                this.lineTo(toPx(26.41f), height - unitSize)
                this.cubicTo(
                    toPx(18.41f),
                    height - unitSize,
                    outerInset.value.toFloat(),
                    height - innerInset.value,
                    outerInset.value,
                    height - edgeInset.value
                )
                this.lineTo(outerInset.value, toPx(25.3f))
                // The closing curve runs from the inset side back out to the starting point,
                // forming the pointed top corner.
                this.cubicTo(
                    outerInset.value,
                    toPx(9.7f),
                    toPx(5.4f),
                    toPx(3.2f),
                    1f,
                    unitSize
                )
            }
            // This mirrors the -1 branch, with each x replaced by width minus x, except that the
            // point ends at x = width instead of width minus 1.
            1 -> {
                this.reset()
                this.moveTo(width, unitSize)
                this.lineTo(gapWidth.value, unitSize)
                this.cubicTo(
                    innerInset.value,
                    unitSize,
                    unitSize,
                    innerInset.value,
                    unitSize,
                    edgeInset.value
                )
                this.lineTo(unitSize, height - edgeInset.value)
                this.cubicTo(
                    unitSize,
                    height - innerInset.value,
                    innerInset.value,
                    height - unitSize,
                    edgeInset.value,
                    height - unitSize
                )
                this.lineTo(width - toPx(26.41f), height - unitSize)
                this.cubicTo(
                    width - toPx(18.41f),
                    height - unitSize,
                    width - outerInset.value,
                    height - innerInset.value,
                    width - outerInset.value,
                    height - edgeInset.value
                )
                this.lineTo(width - outerInset.value, toPx(25.3f))
                this.cubicTo(
                    width - outerInset.value,
                    toPx(9.7f),
                    width - toPx(5.4f),
                    toPx(3.2f),
                    width,
                    unitSize
                )
            }
        }
    }

    /**
     * Converts dp to px with the system display density, not a per-context one.
     */
    fun toPx(dp: Float) = dp * metrics.density
}
