/*
 * Watches RecyclerView scrolling and reports two things to an OnLoadListener: which theme covers
 * the first visible row, and when the end of the list is near. Positions come from the
 * LinearLayoutManager, and theme ranges come from the adapter's themeRange and viewTypeMap.
 * visibleThemeId remembers the last reported theme so a header is reported only when it changes.
 */
package com.bratetra.alrovio.ui.trekproblemlist

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.data.entity.ProblemEntity

open class ProblemRecyclerViewScrollListener(
    val layoutManager: LinearLayoutManager,
    val context: Context,
    val adapter: ProblemRecyclerAdapter,
    val listener: OnLoadListener
) : RecyclerView.OnScrollListener() {

    private var firstVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var visibleThemeId: Long = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = layoutManager.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // At the very top the theme is cleared and reported as null on every scroll event.
        if (firstVisibleItem == 0) {
            visibleThemeId = 0
            listener.onLoadTheme(null, dy)
        } else {
            for (entry in adapter.themeRange) {
                // Each entry maps a start position to a pair whose second value is the inclusive
                // end position. The header at the start position is looked up in viewTypeMap.
                if (entry.key <= firstVisibleItem && firstVisibleItem <= entry.value.second) {
                    val problem = adapter.viewTypeMap[entry.key]
                    if (problem != null && problem.first == 1 && (
                            visibleThemeId != problem.second?.id ||
                                problem.second?.id == null
                        )
                    ) {
                        listener.onLoadTheme(problem.second, dy)
                        // A header whose id is null is stored as 0 and reported again on every
                        // scroll.
                        visibleThemeId = problem.second?.id ?: 0
                    }
                }
            }
        }

        if (dy > 0) {
            // Example: 20 items, 5 visible and the first at 13 gives 20 <= 20, so onLoadMore
            // fires. It repeats on each downward scroll event inside that window.
            if (totalItemCount <= visibleItemCount + firstVisibleItem + 2) {
                listener.onLoadMore()
            }
        }
    }

    interface OnLoadListener {
        fun onLoadMore()
        fun onLoadTheme(problem: ProblemEntity?, dy: Int)
    }
}
