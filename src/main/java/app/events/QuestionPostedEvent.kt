/*
 * Event for a posted question, where id, entity and first-question flag are all optional.
 */
package app.events

import com.bratetra.alrovio.data.entity.QuestionEntity

data class QuestionPostedEvent(
    val questionId: Long? = null,
    var question: QuestionEntity? = null,
    val isFirstQuestion: Boolean = false
)
