/*
 * Inflates PremiumUserBinding from row_comparison_table_row and binds a ComparisonTableRow to it.
 * It then reads the title and two mark views, which the generated binding exposes as mboundView3
 * and mboundView4.
 */
package app.ui.rows2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.PremiumUserBinding
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComparisonTableRowTest {
    /**
     * Each call builds its own activity and binding, so the plain and dimmed rows share no views.
     */
    private fun bound(row: ComparisonTableRow): PremiumUserBinding {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<PremiumUserBinding>(LayoutInflater.from(activity), R.layout.row_comparison_table_row, null, false)
        row.bind(binding, 0)
        // Data binding normally applies bound values on a later frame; executePendingBindings
        // applies them now so the asserts can see them.
        binding.executePendingBindings()
        return binding
    }

    /** The feature's title shows from its string id; a dimmed row swaps which mark is visible. */
    @Test
    fun showsTitleAndSwapsMarkWhenDimmed() {
        val plain = bound(ComparisonTableRow(R.string.common_report))
        assertEquals("Report", plain.title.text.toString())
        assertEquals(View.VISIBLE, plain.mboundView3.visibility)
        // The hidden mark is INVISIBLE rather than GONE, so it still takes up its space in the
        // row.
        assertEquals(View.INVISIBLE, plain.mboundView4.visibility)

        val dimmed = bound(ComparisonTableRow(R.string.common_report, dimmed = true))
        assertEquals(View.INVISIBLE, dimmed.mboundView3.visibility)
        assertEquals(View.VISIBLE, dimmed.mboundView4.visibility)
    }
}
