/*
 * Holds a border width and brush, with width equality decided by DpUtils.sameDp and brush equality
 * by equals.
 */
package app.compose.node

import graphics.SolidBrush
import unit.DpUtils

public class BorderStroke(
    public val width: Float,
    public val brush: SolidBrush,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderStroke) return false
        return DpUtils.sameDp(width, other.width)
                && brush == other.brush
    }

    public override fun hashCode(): Int {
        // Combines as brush hash + 31 × width hash.
        return brush.hashCode() + width.hashCode() * 31
    }

    public override fun toString(): String {
        return "BorderStroke(" +
                "width=${DpUtils.format(width)}, " +
                "brush=$brush" +
                ")"
    }
}
