/*
 * Gives haptic feedback on the feedback toast, then shows it for 8000 ms.
 */
package com.bratetra.alrovio.ui.questiondetail.item

import android.view.HapticFeedbackConstants

import com.bratetra.alrovio.databinding.RowQuestionDetailReferencingAnswerBinding

class ReferencingAnswerItemBindInlinedApplyLambda3(
    private val binding: RowQuestionDetailReferencingAnswerBinding,
    private val item: ReferencingAnswerItem
) : Runnable {

    override fun run() {
        binding.feedbackToast.isHapticFeedbackEnabled = true
        // The two ignore flags make the feedback occur even when the system setting or the view's
        // own setting would turn it off.
        binding.feedbackToast.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING or HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
        binding.feedbackToast.show(false, 8000L)
    }
}
