/*
 * A linear layout manager that sets the activity's fast-scroller visibility after each layout
 * pass. It does this by comparing how many rows fit on screen with the adapter's item count.
 */
package com.bratetra.alrovio.presentation.view.activity.profileEdit

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.bratetra.alrovio.presentation.view.adapter.profileEdit.LanguageRecyclerAdapter

/**
 * Shows the fast scroller only when the list does not fit on screen.
 */
class LanguageSelectorActivitySetUpRecyclerViewClosure(
    private val activity: LanguageSelectorActivity,
    private val adapter: LanguageRecyclerAdapter,
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Visible positions are read only after super has laid out the children, since they are not
     * valid before that.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        val firstVisiblePosition = findFirstVisibleItemPosition()
        // Any first position other than 0 or -1 leaves the visibility as it was.
        when (firstVisiblePosition) {
            0 -> {
                val lastVisiblePosition = findLastVisibleItemPosition()
                // For example, if rows 0 to 9 are visible, visibleCount is 10; with 25 items the
                // scroller shows, but with 10 it is hidden.
                val visibleCount = lastVisiblePosition - firstVisiblePosition + 1
                if (adapter.itemCount > visibleCount) {
                    activity.fastScroller.visibility = View.VISIBLE
                } else {
                    activity.fastScroller.visibility = View.GONE
                }
            }
            -1 -> activity.fastScroller.visibility = View.GONE
        }
    }
}
