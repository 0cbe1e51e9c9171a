/*
 * Lays out three rows in a padded RecyclerView with a CountryDividerDecoration added, and reads
 * the decoration's divider drawable by reflection. It checks the bottom offset of a row and the
 * bounds the drawable holds after onDraw.
 */
package app.countryselector

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Country dividers start past the list's left padding plus the flag column, and none is drawn under the last row. */
@RunWith(RobolectricTestRunner::class)
class CountryDividerDecorationTest {

    @Test
    fun dividersStartAfterTheFlagColumnAndSkipTheLastRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            // Left padding 10 and right padding 20 on a 480 px list, so a divider can end at 480 −
            // 20 = 460.
            setPadding(10, 0, 20, 0)
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context).apply { text = "row" }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 3
            }
        }
        val decoration = CountryDividerDecoration(activity)
        list.addItemDecoration(decoration)
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        // The divider field is read by reflection so its height and last bounds can be inspected.
        val divider = CountryDividerDecoration::class.java.getDeclaredField("divider")
            .apply { isAccessible = true }.get(decoration) as Drawable
        val height = divider.intrinsicHeight
        // The first row's bottom offset equals the divider's intrinsic height.
        assertEquals(height, Rect().also { decoration.getItemOffsets(it, list.getChildAt(0), list, RecyclerView.State()) }.bottom)

        // Draws onto an off-screen bitmap. Only the drawable's final bounds are checked.
        decoration.onDraw(Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)), list, RecyclerView.State())
        // The last bounds set are those of the divider under the second of three rows.
        val column = activity.resources.getDimensionPixelSize(R.dimen.interested_country_name_start)
        val second = list.getChildAt(1)
        // With flag column width c and divider height h, the expected bounds are left 10 + c, top
        // at the second row's bottom, right 460 and bottom h lower.
        assertEquals(Rect(10 + column, second.bottom, 460, second.bottom + height), divider.bounds)
    }
}
