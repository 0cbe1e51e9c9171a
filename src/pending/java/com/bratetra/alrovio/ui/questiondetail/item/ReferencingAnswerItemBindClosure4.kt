/*
 * Places the bookmark hint on a row so its triangle points at the bookmark button, then shows it.
 * It reads screen positions and view sizes, so it gives correct values only after the row has been
 * laid out.
 */
package com.bratetra.alrovio.ui.questiondetail.item

import android.view.View
import android.widget.RelativeLayout

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowQuestionDetailReferencingAnswerBinding

class ReferencingAnswerItemBindClosure4(
    private val binding: RowQuestionDetailReferencingAnswerBinding
) : Runnable {

    override fun run() {
        val buttonLocs = IntArray(2)
        val listLocs = IntArray(2)
        binding.root.getLocationOnScreen(buttonLocs)
        binding.root.findViewById<View>(R.id.answer_bookmark_button)?.getLocationOnScreen(listLocs)
        // Places the hint relative to the row and aligns its triangle pointer
        val leftMargin = listLocs[0] - buttonLocs[0] -
                binding.root.context.resources.getDimensionPixelSize(R.dimen.dimen_wide)
        // Distance from the bookmark button's top to the row's bottom. For example, a row top of
        // 100, a height of 300 and a button top of 250 give 150. This is used as bottom padding,
        // so the hint sits above the button.
        val bottomMargin = buttonLocs[1] + binding.root.height - listLocs[1]
        binding.bookmarkButtonHint.setPadding(0, 0, 0, bottomMargin)
        binding.bookmarkButtonHint.findViewById<View>(R.id.triangle)?.let {
            val triangleLayoutParams = it.layoutParams as RelativeLayout.LayoutParams
            // Subtracting half the triangle's width centres it on leftMargin. For example, a
            // margin of 200 and a width of 40 give a start margin of 180.
            triangleLayoutParams.marginStart = leftMargin - it.width / 2
            it.layoutParams = triangleLayoutParams
        }
        binding.bookmarkButtonHint.show(false)
    }
}
