/*
 * Sets vertical gaps for feed rows by view type: adapter position 0 is left untouched, ad rows get
 * no offsets, headers get space below only, and every other row gets space above and below.
 */
package app.answer2

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.ui.widget.ContextResourceSupplier

import com.bratetra.alrovio.R

class FeedItemDecoration(context: Context) :
    RecyclerView.ItemDecoration() {
    val spacing: Lazy<Int> = lazy(ContextResourceSupplier(context, 6)) as Lazy<Int>

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val dataPosition = parent.getChildAdapterPosition(view)
        if (dataPosition == 0) return
        when (parent.getChildViewHolder(view).itemViewType) {
            R.layout.row_ad_area -> {
                outRect.set(0, 0, 0, 0)
            }
            R.layout.feed_header -> {
                outRect.set(0, 0, 0, spacing.value)
            }
            else -> {
                // Two ordinary rows next to each other therefore have twice the spacing between
                // them.
                outRect.set(0, spacing.value, 0, spacing.value)
            }
        }
    }
}
