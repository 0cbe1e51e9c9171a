/*
 * Renders one line of a content correction as two texts. The original line has its removed ranges
 * in the incorrect colour and struck through. The corrected line has its added ranges in the
 * correct colour and in bold. Each range is a start and length pair, which becomes a span from
 * start to start plus length.
 */
package app.questiondetail2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import app.binding.RowCorrectionLineBinding
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity

class CorrectionLineItem(
    val line: ContentCorrectionEntity.LineEntity
) : BindableItem<ViewDataBinding>() {
    /**
     * The line number doubles as the stable id, so two items with the same line number share an
     * id.
     */
    override fun getId(): Long {
        return line.line.toLong()
    }

    override fun getLayout(): Int {
        return R.layout.row_correction_line
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        val binding = viewBinding as RowCorrectionLineBinding

        val context = binding.root.context

        binding.subtitleView.text = SpannableStringBuilder(line.original.value).apply {
            line.original.removed?.forEach { (start, length) ->
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.incorrect)),
                    start,
                    start + length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(StrikethroughSpan(), start, start + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        // A null correction value shows an empty title, so any added ranges would then have to fit
        // within zero length.
        binding.titleView.text = SpannableStringBuilder(line.correction.value ?: "").apply {
            line.correction.added?.forEach { (start, length) ->
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.correct)),
                    start,
                    start + length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(StyleSpan(Typeface.BOLD), start, start + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }
}
