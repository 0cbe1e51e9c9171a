package app.graphics

import paint.Brush
import paint.BrushColor
import paint.ColorConstants

/**
 * Paints with a brush object rather than a plain color, so the color is always reported as unset.
 */
data class BrushStyle(
    val value: BrushColor,
    override val alpha: Float
) : BrushSpec {
    override val color: Long
        get() = ColorConstants.UNSET

    override val brush: Brush
        get() = value
}
