/*
 * Posts PostedAnswerScrollRunnable to the content container with a 150 ms delay, so the scroll
 * runs later on the UI thread.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

class ProblemDetailFragmentShowPostedAnswerClosure(val fragment: ProblemDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.contentContainer.postDelayed(PostedAnswerScrollRunnable(this), 150)
    }
}
