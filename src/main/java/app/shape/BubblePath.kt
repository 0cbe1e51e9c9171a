/*
 * Builds, as an Android Path, the outline of a speech bubble with a tail at one top corner, sized
 * in dp converted through the system display density. buildPath must be called with the current
 * width and height before the path is drawn, and each call resets and redraws it. A type other
 * than 1 or -1 leaves the path as it was.
 */
package app.shape

import android.content.res.Resources
import android.graphics.Path
import android.util.DisplayMetrics

internal class BubblePath(val type: Int) : Path() {

    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
    val cornerRadius by lazy { dpToPx(10f) }
    val tipWidth by lazy { dpToPx(26.41f) }
    /**
     * single is initialised eagerly, so it must stay declared after displayMetrics; the lazy sizes
     * are first read when buildPath runs.
     */
    val single = dpToPx(1f)
    val tailCurve by lazy { dpToPx(7.7f) }

    // Builds a bubble whose tail points to the top-right corner (type 1) or the top-left corner (type -1)
    fun buildPath(width: Float, height: Float) {
        // Every edge is drawn one dp inside the given width and height.
        val stroke = single
        when (type) {
            TRANSLATOR -> {
                reset()
                // At density 2 and a 300 by 120 box, the body's right edge sits at x 269.68 (300
                // minus 15.16 dp). The tail rises from y 50.6 to the point (300, 2), where the
                // contour started, so the outline ends where it began without close().
                moveTo(width, stroke)
                lineTo(tipWidth, stroke)
                cubicTo(tailCurve, stroke, stroke, tailCurve, stroke, cornerRadius)
                lineTo(stroke, height - cornerRadius)
                cubicTo(stroke, height - tailCurve, tailCurve, height - stroke, cornerRadius, height - stroke)
                lineTo(width - dpToPx(26.41f), height - stroke)
                cubicTo(width - dpToPx(18.41f), height - stroke, width - tailOffset, height - tailCurve, width - tailOffset, height - cornerRadius)
                lineTo(width - tailOffset, dpToPx(25.3f))
                cubicTo(width - tailOffset, dpToPx(9.7f), width - dpToPx(5.4f), dpToPx(3.2f), width, single)
            }
            TRANSLATOR_LINE -> {
                reset()
                // This mirrors the case above with the tail on the left, and the contour starts
                // and ends at (1, one dp).
                moveTo(1f, stroke)
                lineTo(width - tipWidth, stroke)
                cubicTo(width - tailCurve, stroke, width - stroke, tailCurve, width - stroke, cornerRadius)
                lineTo(width - stroke, height - cornerRadius)
                cubicTo(width - stroke, height - tailCurve, width - tailCurve, height - stroke, width - cornerRadius, height - stroke)
                lineTo(dpToPx(26.41f), height - stroke)
                cubicTo(dpToPx(18.41f), height - stroke, tailOffset, height - tailCurve, tailOffset, height - cornerRadius)
                lineTo(tailOffset, dpToPx(25.3f))
                cubicTo(tailOffset, dpToPx(9.7f), dpToPx(5.4f), dpToPx(3.2f), 1f, stroke)
            }
        }
    }

    val tailOffset: Float by lazy { dpToPx(15.16f) }

    fun dpToPx(dp: Float): Float {
        return dp * displayMetrics.density
    }

    companion object {
        private const val TRANSLATOR = 1
        private const val TRANSLATOR_LINE = -1
    }
}
