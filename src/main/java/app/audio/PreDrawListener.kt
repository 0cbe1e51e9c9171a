/*
 * Runs one-shot work just before a view draws. Kind 0 moves a fast scroller's bubble and handle to
 * match a RecyclerView's scroll position. Any other kind records a mapped child's bounds as a
 * RectF in a MaskLayout's rects. Each branch removes the listener first, so it fires only once.
 */
package app.audio

import android.graphics.RectF
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.util.RecyclerViewFastScroller
import com.bratetra.alrovio.util.customView.MaskLayout

class PreDrawListener(val view: View, val layout: LinearLayout, val kind: Int) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        when (kind) {
            0 -> {
                val recyclerView = view as RecyclerView
                recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                val scroller = layout as RecyclerViewFastScroller
                if (scroller.bubble != null) {
                    val handle = scroller.handle!!
                    // Skipped while the handle is selected, so the position is not moved during
                    // that state.
                    if (!handle.isSelected) {
                        val offset = recyclerView.computeVerticalScrollOffset()
                        val range = recyclerView.computeVerticalScrollRange()
                        val height = scroller.height.toFloat()
                        // Scales scroll progress to the scroller height: offset 150, range 1300
                        // and height 1000 give 150 / 300 * 1000 = 500.
                        scroller.setBubbleAndHandlePosition(offset / (range - height) * height)
                    }
                }
                return true
            }
            else -> {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                val maskLayout = layout as MaskLayout
                // Returning false cancels the current draw pass when view.id has no entry in
                // viewMap.
                val target = maskLayout.viewMap.get(view.id) ?: return false
                maskLayout.rects.add(
                    RectF(
                        target.left.toFloat(),
                        target.top.toFloat(),
                        target.right.toFloat(),
                        target.bottom.toFloat()
                    )
                )
                return true
            }
        }
    }
}
