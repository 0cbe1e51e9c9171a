/*
 * Scroll listener for a problem list that reports which theme section holds the first visible row
 * and asks for more items near the end. Each onScrolled reads counts from the layout manager and
 * matches the first visible position against the adapter's theme ranges. At position 0 it calls
 * onLoadTheme with null; otherwise it calls it only when the matched theme row's id differs from
 * the last one reported. Downward scrolls within two rows of the end call onLoadMore.
 */
package com.bratetra.alrovio.presentation.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.data.entity.response.Problem
import com.bratetra.alrovio.presentation.view.adapter.problem.ProblemRecyclerAdapter

open class ProblemRecyclerViewScrollListener(val layoutManager: LinearLayoutManager,
                                             val context: Context,
                                             val adapter: ProblemRecyclerAdapter,
                                             val listener: OnLoadListener) : RecyclerView.OnScrollListener() {

    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0
    /**
     * Id of the theme last reported; reset to 0 at the top so a theme is reported again after
     * scrolling back down.
     */
    private var visibleThemeId: Long = 0

    interface OnLoadListener {
        fun onLoadMore()
        fun onLoadTheme(problem: Problem?, dy: Int)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = layoutManager.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (firstVisibleItem == 0) {
            visibleThemeId = 0
            listener.onLoadTheme(null, dy)
        } else {
            for ((key, value) in adapter.getThemeRange()) {
                // Each range entry maps a start position to an end position in value.second, and
                // the first visible row must fall inside it.
                if (key <= firstVisibleItem && firstVisibleItem <= value.second) {
                    val (viewType, problem) = adapter.getViewTypeMap()[key] ?: continue
                    // ビュータイプ 1 はテーマ行
                    if (viewType == 1) {
                        if (visibleThemeId != problem.id) {
                            listener.onLoadTheme(problem, dy)
                            visibleThemeId = problem.id
                        }
                    }
                }
            }
        }

        // Example: 50 items, 5 visible, first at 43 gives 50 <= 5 + 43 + 2, so more is requested.
        // Upward or zero scrolls never request, and this fires on every scroll step while the
        // condition holds.
        if (dy > 0 && totalItemCount <= visibleItemCount + firstVisibleItem + VISIBLE_THRESHOLD) {
            listener.onLoadMore()
        }
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 2
    }
}
