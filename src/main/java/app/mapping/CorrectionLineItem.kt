/*
 * Renders one corrected line as two styled texts. In the original, removed ranges are struck
 * through and drawn in the incorrect colour; in the correction, added ranges are bold and drawn in
 * the correct colour. Each range is a two-element array, start offset then length, which becomes a
 * span ending just past its last character.
 */
package app.mapping

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import app.list.BaseListItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import app.binding.RowCorrectionLineBinding
import androidx.databinding.ViewDataBinding

class CorrectionLineItem(
  val line: ContentCorrectionEntity.LineEntity
) : BaseListItem() {

  /**
   * The id is the line number, so two lines with the same number would get the same item id.
   */
  override fun getItemId(): Long = line.line.toLong()

  override fun getLayoutId(): Int =
    R.layout.row_correction_line

  override fun bind(viewBinding: ViewDataBinding, position: Int) {
    val binding = viewBinding as RowCorrectionLineBinding
    val context = binding.root.context

    val originalText = SpannableStringBuilder(line.original.value)
    // Each entry holds a start offset and a length
    line.original.removed?.forEach {
      // For example [3, 4] gives start 3 and end 7, covering characters 3 to 6, because a span's
      // end is exclusive.
      val (start, end) = it[0] to it[0] + it[1]
      originalText.setSpan(
        ForegroundColorSpan(context.getColor(R.color.incorrect)),
        start,
        end,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
      )
      originalText.setSpan(
        StrikethroughSpan(),
        start,
        end,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
      )
    }
    binding.subtitleView.text = originalText

    // A null correction value yields an empty title text rather than failing here.
    val correctionText = SpannableStringBuilder(line.correction.value ?: "")
    line.correction.added?.forEach {
      val (start, end) = it[0] to it[0] + it[1]
      correctionText.setSpan(
        ForegroundColorSpan(context.getColor(R.color.correct)),
        start,
        end,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
      )
      correctionText.setSpan(
        android.text.style.StyleSpan(Typeface.BOLD),
        start,
        end,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
      )
    }
    binding.titleView.text = correctionText
  }
}
