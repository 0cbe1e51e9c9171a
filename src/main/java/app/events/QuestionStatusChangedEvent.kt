/*
 * Event for a question status change, whose id must be passed even though it may be null.
 */
package app.events

import com.bratetra.alrovio.data.entity.QuestionEntity

data class QuestionStatusChangedEvent(
    val questionId: Long?,
    val question: QuestionEntity? = null,
    val isFirstQuestion: Boolean = false
)
