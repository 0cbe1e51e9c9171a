/*
 * Builds the Intent that opens QuestionDetailActivity, carrying the question and its display
 * options as string-keyed extras that the activity side must read under the same keys.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.content.Context
import android.content.Intent
import com.bratetra.alrovio.data.entity.QuestionEntity

object QuestionDetailIntents {
    @JvmStatic
    fun createIntent(
            context: Context?,
            questionEntity: QuestionEntity?,
            openFrom: String,
            feedPosition: Int,
            questionTypeId: Int,
            shouldMaskAnswers: Boolean,
            shouldShowFeedbackButtons: Boolean
    ): Intent {
        return Intent(context, QuestionDetailActivity::class.java).also {
            // A null questionEntity is stored as given, so readers of this extra may get null.
            it.putExtra("question", questionEntity)
            it.putExtra("open_from", openFrom)
            it.putExtra("feed_position", feedPosition)
            // Every intent built here has is_awaiting set to false, since no parameter controls
            // it.
            it.putExtra("is_awaiting", false)
            it.putExtra("question_type_id", questionTypeId)
            it.putExtra("should_mask_answers", shouldMaskAnswers)
            it.putExtra("should_show_feedback_buttons", shouldShowFeedbackButtons)
        }
    }
}
