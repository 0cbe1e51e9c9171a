/*
 * Forwards attached-image clicks from the homework view listener to the fragment's
 * `onClickAttachedImage`, passing the URL unchanged.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

class ProblemDetailFragmentSetupViewClosure1x1(val fragment: ProblemDetailFragment) : ProblemDetailHomeworkView.ProblemDetailHomeworkViewListener {

    override fun onClickAttachedImage(url: String) {
        fragment.onClickAttachedImage(url)
    }
}
