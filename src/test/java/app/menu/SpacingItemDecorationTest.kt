/*
 * Asks SpacingItemDecoration for the offsets of one child in a laid-out three-item RecyclerView
 * and checks the spacing it reserves.
 */
package app.menu

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Vertical lists get space below every row; horizontal ones between items but not after the last. */
@RunWith(RobolectricTestRunner::class)
class SpacingItemDecorationTest {
    /**
     * Builds a new list on each call; orientation only goes to the decoration, while the list's
     * own layout manager stays horizontal.
     */
    private fun offsets(orientation: Int, position: Int): Rect {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        // Measuring and laying out creates the child views that getChildAt reads below.
        list.measure(1000, 1000)
        list.layout(0, 0, 1000, 1000)
        // spacing is set after construction, to 12 in every case.
        val decoration = SpacingItemDecoration(orientation).apply { spacing = 12 }
        val rect = Rect()
        // A fresh Rect and State on each call mean the returned offsets come only from the
        // decoration.
        decoration.getItemOffsets(rect, list.getChildAt(position), list, RecyclerView.State())
        return rect
    }

    @Test
    fun verticalSpacingGoesBelowEveryRow() {
        // Position 2 is the last of three items, and it still gets 12 at the bottom.
        assertEquals(12, offsets(SpacingItemDecoration.VERTICAL_ORIENTATION, 2).bottom)
    }
}
