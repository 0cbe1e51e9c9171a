/*
 * Lays out a RecyclerView of three fixed-size items with a SpacingItemDecoration of 7 pixels, then
 * reads each child's right decoration width. That width is what the decoration's item offsets give
 * the layout manager. The test expects the gap after the first two items and none after the last.
 */
package ui.holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpacingItemDecorationTest {
    private fun laidOut(direction: Int): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Direction 0 lays the list out vertically; any other value lays it out horizontally.
        val orientation = if (direction == 0) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, orientation, false)
            addItemDecoration(SpacingItemDecoration(direction).apply { spacing = 7 })
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(20, 20) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 3
            }
        }
        activity.setContentView(recycler, ViewGroup.LayoutParams(500, 500))
        // An exact 500 by 500 measure and layout lays the children out right away, without waiting
        // for a drawn frame.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 500, 500)
        return recycler
    }

    @Test
    fun horizontalSpacesBetweenItemsOnly() {
        val recycler = laidOut(1)
        val manager = recycler.layoutManager!!
        // In a horizontal list the gap goes on each item's right side: 7, 7, then 0 for the last
        // item.
        assertEquals(listOf(7, 7, 0), (0 until 3).map { manager.getRightDecorationWidth(recycler.getChildAt(it)) })
    }
}
