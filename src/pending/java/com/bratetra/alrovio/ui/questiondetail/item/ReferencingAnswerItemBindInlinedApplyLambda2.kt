/*
 * Handles a not-helpful click on a referencing answer. It disables both feedback buttons, records
 * NOT_HELPFUL on the answer and passes the answer's view model to the item's listener.
 */
package com.bratetra.alrovio.ui.questiondetail.item

import android.view.View

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.databinding.RowQuestionDetailReferencingAnswerBinding
import com.bratetra.alrovio.util.extension.toDisable

class ReferencingAnswerItemBindInlinedApplyLambda2(
    private val binding: RowQuestionDetailReferencingAnswerBinding,
    private val item: ReferencingAnswerItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        binding.resolvedButton.toDisable()
        binding.notResolvedButton.toDisable()
        // Set before the listener call, so the listener receives the updated feedback.
        item.answerViewModel.answer.feedback = AnswerEntity.Feedback.NOT_HELPFUL.value()
        item.listener.onClickFeedback(item.answerViewModel)
    }
}
