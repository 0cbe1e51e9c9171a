/*
 * Animates the composer's media view open or shut by resizing its height on each frame while also
 * sliding it vertically.
 */
package app.purchase

import android.view.animation.Transformation
import android.view.animation.TranslateAnimation

// kind 0 collapses the media view, any other kind expands it
class ExpandCollapseAnimation(
    val fragment: QuestionCreateFragment,
    val kind: Int,
) : TranslateAnimation(
    1,
    0.0f, 1,
    0.0f,
    1,
    if (kind == 1) -2.0f else 0.0f,
    1,
    if (kind == 1) 0.0f else -2.0f
) {

    /**
     * The vertical offsets are multiples of the view's own height, since type 1 is
     * RELATIVE_TO_SELF. They run from -2 to 0 only when kind is 1, and from 0 to -2 otherwise.
     */
    public override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation
    ) {
        when (kind) {
            0 -> {
                val targetFragment = fragment
                val layoutParams = targetFragment.mediaView.layoutParams
                val mediaHeightPixel = targetFragment.mediaHeight
                // With mediaHeight 400 and interpolatedTime 0.25, collapse gives 400 - 100 = 300
                // and expand gives 100.
                layoutParams.height = mediaHeightPixel - (mediaHeightPixel * interpolatedTime).toInt()
                targetFragment.mediaView.requestLayout()
            }
            else -> {
                val layoutParams = fragment.mediaView.layoutParams
                val mediaHeightPixel = fragment.mediaHeight
                layoutParams.height = (interpolatedTime * mediaHeightPixel).toInt()
                fragment.mediaView.requestLayout()
            }
        }
    }
}
