package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ScrollableRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    /**
     * When set true, the layout treats its child as scrollable upward, so SwipeRefreshLayout does
     * not begin a pull-to-refresh gesture.
     */
    var canScrollUp = false

    /**
     * @return whether the child can scroll up
     */
    override fun canChildScrollUp(): Boolean {
        // When false, the library's own check of the child view decides.
        return if (canScrollUp) {
            true
        } else super.canChildScrollUp()
    }
}
