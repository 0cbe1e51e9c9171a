/*
 * Lays out a real RecyclerView in a Robolectric activity with four rows of fixed view types and
 * asks FeedItemDecoration for each child's offsets. The rows are two feed headers, an ad area and
 * a plain row. The expected rects show which rows get the decoration's spacing above, below or not
 * at all.
 */
package app.answer2

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedItemDecorationTest {
    @Test
    fun headerIsSpacedBelowAdsNotAtAllAndOtherRowsAboveAndBelow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 0 is used as a view type that matches neither layout, giving a plain row.
        val types = listOf(R.layout.feed_header, R.layout.feed_header, R.layout.row_ad_area, 0)
        val decoration = FeedItemDecoration(activity)
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(decoration)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemViewType(position: Int) = types[position]
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(20, 20) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = types.size
            }
        }
        // Setting the content, then measuring and laying out explicitly, makes the RecyclerView
        // create its children now. Without this, getChildAt would have nothing to return.
        activity.setContentView(recycler, ViewGroup.LayoutParams(500, 500))
        recycler.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 500, 500)

        // The spacing is read from the decoration so the expected rects follow it. The last
        // assertion pins it to 8.
        val space = decoration.spacing.value
        val offsets = (0 until types.size).map { i ->
            Rect().also { decoration.getItemOffsets(it, recycler.getChildAt(i), recycler, RecyclerView.State()) }
        }
        // The first row keeps whatever rect it was given; a fresh one is empty.
        assertEquals(Rect(), offsets[0])
        // The header that follows a header gets the spacing only below: Rect(0, 0, 0, 8).
        assertEquals(Rect(0, 0, 0, space), offsets[1])
        // The ad area row gets no offset at all.
        assertEquals(Rect(), offsets[2])
        // The plain row gets the spacing above and below: Rect(0, 8, 0, 8).
        assertEquals(Rect(0, space, 0, space), offsets[3])
        assertEquals(8, space)
    }
}
