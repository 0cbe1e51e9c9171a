/*
 * Gives every RecyclerView row except the first a top inset of the small spacing dimension, and
 * gives rows whose view is GONE no inset at all. The constructor shown sets mode 0; any other mode
 * falls back to the default offsets.
 */
package app.profile.language

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R

/**
 * Adds top spacing between the rows of the profile's language lists. The keyline debug mode of the
 * R8 merge stands in CarouselDecorationLibraryParts.kt.
 */
class CarouselDecoration : RecyclerView.ItemDecoration {

    val mode: Int
    val value: Any
    var keylines: Any

    constructor(context: Context) : super() {
        mode = 0
        value = context
        // Lazy, so the dimension is read from resources once, on the first offset query.
        keylines = lazy { value.resources.getDimensionPixelSize(R.dimen.spacing_small) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // Position 0 gets no inset, so the list starts flush with its top edge.
                if (childAdapterPosition != 0) {
                    val childAt: View? = view
                    if (childAt != null) {
                        // Returning here leaves outRect empty, so a hidden row takes no space.
                        if (childAt.visibility == View.GONE) return
                    }
                    outRect.set(0, (keylines as Lazy<Int>).value, 0, 0)
                }
            }

            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
