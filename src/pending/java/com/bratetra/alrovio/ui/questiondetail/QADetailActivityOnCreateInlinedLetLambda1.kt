/*
 * Each call builds a QuestionDetailFragment from the received question and swaps it into the
 * activity_qadetail container.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Question
import java.util.concurrent.atomic.AtomicReference

internal class QADetailActivityOnCreateInlinedLetLambda1(
    private val question: Question,
    private val activity: QADetailActivity,
    private val detail: AtomicReference<Any?>)
    : Function1<Question, Unit> {
    override operator fun invoke(question: Question) {
        val fragment = QuestionDetailFragment.newInstance(question)
        // Unlike commit, this does not throw after state is saved, though the change may then be
        // lost.
        activity.supportFragmentManager.beginTransaction().replace(R.id.activity_qadetail, fragment,
                "QuestionDetailFragment")
                .commitAllowingStateLoss()
    }
}
