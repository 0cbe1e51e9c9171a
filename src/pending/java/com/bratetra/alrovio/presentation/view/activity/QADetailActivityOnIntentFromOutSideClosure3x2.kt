/*
 * Shows a loaded question in a QuestionDetailFragment built with the outer closure's activity
 * quick-point flags, then writes true to the quick-point-described preference. The fragment's
 * arguments are taken from the activity fields before that write, so the write cannot change what
 * this fragment receives.
 */
package com.bratetra.alrovio.presentation.view.activity

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.presentation.view.fragment.QuestionDetailFragment
import com.bratetra.alrovio.util.PreferencesManager

class QADetailActivityOnIntentFromOutSideClosure3x2(private val outer: QADetailActivityOnIntentFromOutSideClosure3) :
    Function1<Question, Unit> {
    override fun invoke(question: Question) {
        val qaDetailFragment = QuestionDetailFragment.newInstanceWithQuickPoint(
            question, outer.activity.isQuickPointDescribed, outer.activity.hasQuickPoint)
        val fragmentTransaction = outer.activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.activity_qadetail, qaDetailFragment,
                "QADetailFragment").commitAllowingStateLoss()
        PreferencesManager.setQuickPointDescribed(true)
    }
}
