package com.bratetra.alrovio.ui.trekproblemdetail

class ProblemDetailFragmentSetupViewClosure1x1 : ProblemDetailHomeworkView.ProblemDetailHomeworkViewListener {

    override fun onClickAttachedImage(url: String) {
        onClickAttachedImage(url)
    }
}
