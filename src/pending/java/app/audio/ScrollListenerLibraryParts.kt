/*
 * Reacts to RecyclerView scroll callbacks, with kind choosing how target is cast and updated. Kind
 * 0 moves a fast-scroller handle in proportion to the scroll offset. Kind 3 recomputes flags,
 * positions and sizes on a q_2 from the list's scroll metrics, and kind 2 and every other kind do
 * nothing.
 */
package app.audio

// Library parts of the R8-merged ScrollListener, moved here as they stood: its onScrolled kinds 0 and 3
// (fast-scroller and scrollbar internals), which no own file passes; kinds 2 and 4 (passed by
// app/profile2/ProfileFragment and app/profile/OptionClickHandler) stand in ScrollListener.
// This file stays out of the build.

import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.util.RecyclerViewFastScroller
import j9.p0_2
import j9.q_2

/**
 * target must have the type its kind casts to, or the first scroll throws ClassCastException.
 */
class ScrollListenerLibraryParts(val target: Any, val kind: Int) : p0_2() {

    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val scroller = target as RecyclerViewFastScroller
                // Nothing moves when bubble is null or the handle is selected; handle must be
                // non-null whenever bubble is set.
                if (scroller.bubble != null) {
                    val handle = scroller.handle!!
                    if (!handle.isSelected) {
                        val offset = recyclerView.computeVerticalScrollOffset()
                        val range = recyclerView.computeVerticalScrollRange()
                        val height = scroller.viewHeight.toFloat()
                        // The float divisor makes this a float ratio: offset 500, range 2500 and
                        // height 1000 give 500 / 1500 * 1000 ≈ 333.
                        scroller.setHandlePosition(offset / (range - height) * height)
                    }
                }
            }
            2 -> { }
            3 -> {
                // Recompute which scrollbars are needed and where their thumbs sit
                val scroller = target as q_2
                val horizontalOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                val minimumRange = scroller.a
                val verticalRange = scroller.s.computeVerticalScrollRange()
                val height = scroller.r
                // t is true only when the vertical range exceeds r and r is at least a; u below
                // gets the same test with q and the horizontal range.
                scroller.t = verticalRange - height > 0 && height >= minimumRange
                val horizontalRange = scroller.s.computeHorizontalScrollRange()
                val width = scroller.q
                scroller.u = horizontalRange - width > 0 && width >= minimumRange
                // g(0) is called only when v is not already 0, and g(1) below only from v 0 or 1.
                if (!scroller.t && !scroller.u) {
                    if (scroller.v != 0) {
                        scroller.g(0)
                    }
                } else {
                    if (scroller.t) {
                        val heightF = height.toFloat()
                        // With r 1000, range 4000 and offset 600, l = (500 + 600) * 1000 / 4000 =
                        // 275 and k = min(1000, 1000000 / 4000) = 250; k uses integer division.
                        scroller.l = ((heightF / 2.0f + verticalOffset) * heightF / verticalRange).toInt()
                        scroller.k = minOf(height, height * height / verticalRange)
                    }
                    if (scroller.u) {
                        val widthF = width.toFloat()
                        scroller.o = ((widthF / 2.0f + horizontalOffset) * widthF / horizontalRange).toInt()
                        scroller.n = minOf(width, width * width / horizontalRange)
                    }
                    val state = scroller.v
                    if (state == 0 || state == 1) {
                        scroller.g(1)
                    }
                }
            }
        }
    }
}
