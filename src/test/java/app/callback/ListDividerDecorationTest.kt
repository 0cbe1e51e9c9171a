/*
 * Lays out a three-row RecyclerView in a Robolectric activity and reads the height of the theme's
 * listDivider. It then calls getItemOffsets on ListDividerDecoration for each laid-out child, with
 * position 1 excluded. The decoration is never added to the list.
 */
package app.callback

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.ActivityWithToolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** List dividers: every row gets the theme divider's height below it, except the excluded positions. */
@RunWith(RobolectricTestRunner::class)
class ListDividerDecorationTest {
    /**
     * Robolectric builds activities from a class, so the test needs a concrete subclass of
     * ActivityWithToolbar.
     */
    class Host : ActivityWithToolbar()

    @Test
    fun excludedRowsGetNoDividerSpace() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context).apply { text = "row" }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 3
            }
        }
        activity.setContentView(list)
        /**
         * Measuring and laying out at 480 by 800 creates the child views. Without it childCount is
         * 0 and the offsets list below is empty.
         */
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        val a = activity.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        val dividerHeight = a.getDrawable(0)!!.intrinsicHeight
        /**
         * A TypedArray is recycled once its value has been read.
         */
        a.recycle()
        /**
         * A divider height of 0 would make a decorated row look the same as an excluded one, so
         * the check below would prove nothing.
         */
        org.junit.Assert.assertTrue(dividerHeight > 0)

        val decoration = ListDividerDecoration(activity).apply { excludedPositions = listOf(1) }
        /**
         * Each single-line TextView row fits within 800 px, so child index i is adapter position
         * i.
         */
        val offsets = (0 until list.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }.bottom
        }
        /**
         * With divider height h, positions 0, 1 and 2 give bottoms h, 0 and h.
         */
        assertEquals(listOf(dividerHeight, 0, dividerHeight), offsets)
    }
}
