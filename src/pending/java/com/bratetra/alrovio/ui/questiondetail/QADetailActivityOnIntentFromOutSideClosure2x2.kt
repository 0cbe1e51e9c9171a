/*
 * Success handler reached through the outer closure: it builds a QuestionDetailFragment for the
 * received question and replaces the activity_qadetail container using outer.activity's fragment
 * manager, allowing state loss.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Question

internal class QADetailActivityOnIntentFromOutSideClosure2x2(
    private val outer: QADetailActivityOnIntentFromOutSideClosure2)
    : Function1<Question, Unit> {

    override operator fun invoke(question: Question) {
        val fragment = QuestionDetailFragment.newInstance(question)
        outer.activity.supportFragmentManager.beginTransaction().replace(R.id.activity_qadetail, fragment,
                "QuestionDetailFragment")
                .commitAllowingStateLoss()

    }

}
