/*
 * Describes a border by its width, brush and shape, and creates or updates a BorderNode from those
 * values. On update, only the properties that differ are copied into the existing node, and each
 * change clears the node's draw cache. A changed shape also calls NodeInvalidation.invalidate on
 * the node. Width is compared through DpUtils.sameDp rather than ==.
 */
package app.compose.node

import graphics.OutlineShape
import graphics.SolidBrush
import ui.ModifierNode
import uinode.NodeElement
import uinode.NodeInvalidation
import unit.DpUtils

public class BorderElement(
    public val width: Float,
    public val brush: SolidBrush,
    public val shape: OutlineShape
) : NodeElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderElement) return false
        return DpUtils.sameDp(width, other.width) && brush == other.brush && shape == other.shape
    }

    override fun create(): ModifierNode = BorderNode(width, brush, shape)

    /**
     * The state passed in must be a BorderNode, as returned by create(); otherwise the cast
     * throws.
     */
    override fun update(state: ModifierNode) {
        val node = state as BorderNode
        val drawCache = node.drawCache
        if (!DpUtils.sameDp(node.width, width)) {
            node.width = width
            drawCache.invalidateDrawCache()
        }

        if (node.brush != brush) {
            node.brush = brush
            drawCache.invalidateDrawCache()
        }

        if (node.shape != shape) {
            node.shape = shape
            drawCache.invalidateDrawCache()
            // Of the three properties, only a shape change triggers this extra invalidation on top
            // of clearing the draw cache.
            NodeInvalidation.invalidate(node)
        }
    }

    override fun hashCode(): Int {
        // Combines the fields as (brush + width × 31) × 31 + shape, using each one's hashCode.
        val result = (brush.hashCode() + width.hashCode() * 31) * 31
        return shape.hashCode() + result
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=" + DpUtils.format(width) + ", brush=" + brush + ", shape=" + shape + ")"
    }
}
