/*
 * Binds a CorrectionLineItem into a row inflated from row_correction_line and checks the item id
 * and the spans on both texts.
 */
package app.mapping

import android.content.Context
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.binding.RowCorrectionLineBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A correction line strikes out the removed ranges of the original and bolds the added ones. */
@RunWith(RobolectricTestRunner::class)
class CorrectionLineItemTest {
    @Test
    fun removedAndAddedRangesAreMarkedByStartAndLength() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val root = LayoutInflater.from(context).inflate(R.layout.row_correction_line, null, false)
        // The binding is built directly over the inflated root, without a view holder.
        val binding = RowCorrectionLineBinding(null, root)
        // Each range is [start, length]: [2, 4] covers indices 2 to 6, which is goed in the
        // original and went in the correction.
        val line = ContentCorrectionEntity.LineEntity(
            3,
            ContentCorrectionEntity.OriginalEntity("I goed home", listOf(arrayOf(2, 4))),
            ContentCorrectionEntity.CorrectionEntity("I went home", listOf(arrayOf(2, 4)))
        )
        val item = CorrectionLineItem(line)
        item.bind(binding, 0)

        // The line's 3 comes back as the item's Long id.
        assertEquals(3L, item.id)
        val original = binding.subtitleView.text as Spanned
        // single() also requires that exactly one strikethrough span is set.
        val strike = original.getSpans(0, original.length, StrikethroughSpan::class.java).single()
        assertEquals(2, original.getSpanStart(strike))
        // The end is exclusive: start 2 plus length 4 gives 6.
        assertEquals(6, original.getSpanEnd(strike))
        // The corrected text goes to titleView and the original to subtitleView.
        val corrected = binding.titleView.text as Spanned
        val bold = corrected.getSpans(0, corrected.length, StyleSpan::class.java).single()
        assertEquals("went", corrected.subSequence(corrected.getSpanStart(bold), corrected.getSpanEnd(bold)).toString())
    }
}
