/*
 * Scrolls the content container back to the left edge and down by the largest possible amount over
 * 250 ms. The container's smooth scroll stops this at the bottom.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import androidx.core.widget.NestedScrollView

class PostedAnswerScrollRunnable(val owner: ProblemDetailFragmentShowPostedAnswerClosure) : Runnable {
    override fun run() {
        // Smoothly scroll to the bottom of the content
        val scrollview = owner.fragment.binding.contentContainer
        scrollview.smoothScrollBy(0 - scrollview.scrollX,  Int.MAX_VALUE - scrollview.scrollY, 250)
    }
}
