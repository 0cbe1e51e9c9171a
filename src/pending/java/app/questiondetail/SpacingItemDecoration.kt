/*
 * Adds vertical gaps between RecyclerView rows, choosing each gap from the row's view type, which
 * is compared here against layout resource ids.
 */
package app.questiondetail

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.async.CommonUtils
import com.bratetra.alrovio.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * 24dp converted to pixels on first use, then reused for every row.
     */
    private val spacing: Lazy<Int> = lazy { CommonUtils.convertDpToPixels(context, 24f) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        val position = RecyclerView.M(view)
        if (position == 0) {
            return
        }
        val type = parent.getChildViewHolder(view).itemViewType
        // Ad rows get no gap, feed headers only a gap below, and all other rows 24dp above and
        // below, so two such neighbours end up 48dp apart.
        if (type == R.layout.row_ad_area) {
            outRect.set(0, 0, 0, 0)
        } else if (type == R.layout.feed_header) {
            outRect.set(0, 0, 0, spacing.value)
        } else {
            outRect.set(0, spacing.value, 0, spacing.value)
        }
    }
}
