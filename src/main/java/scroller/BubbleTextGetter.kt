package scroller

/**
 * An adapter that names the item at a position, for the bubble that a fast scroller shows while
 * its handle is dragged.
 */
interface BubbleTextGetter {
    fun getBubbleText(position: Int): String
}
