package app.questiondetail2

import android.app.Activity
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.RowCorrectionLineBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CorrectionLineItemTest {
    /** Removed ranges are struck through in the original; added ranges are bold in the correction. */
    @Test
    fun marksRemovedAndAddedRanges() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<RowCorrectionLineBinding>(LayoutInflater.from(activity), R.layout.row_correction_line, null, false)
        val line = ContentCorrectionEntity.LineEntity(
            7,
            ContentCorrectionEntity.OriginalEntity("I has a pen", listOf(arrayOf(2, 3))),
            ContentCorrectionEntity.CorrectionEntity("I have a pen", listOf(arrayOf(2, 4))),
        )
        val item = CorrectionLineItem(line)
        item.bind(binding, 0)

        assertEquals(7L, item.id)
        val original = binding.subtitleView.text as Spanned
        val strike = original.getSpans(0, original.length, StrikethroughSpan::class.java).single()
        assertEquals("has", original.subSequence(original.getSpanStart(strike), original.getSpanEnd(strike)).toString())
        val corrected = binding.titleView.text as Spanned
        val bold = corrected.getSpans(0, corrected.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals("have", corrected.subSequence(corrected.getSpanStart(bold), corrected.getSpanEnd(bold)).toString())
    }
}
