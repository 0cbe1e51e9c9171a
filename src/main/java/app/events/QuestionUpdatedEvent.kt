package app.events

import com.bratetra.alrovio.data.entity.QuestionEntity

/**
 * Posted (sticky from HomeActivity) when a question was edited and saved; the question detail
 * screen takes the saved question from it.
 */
data class QuestionUpdatedEvent(
    val question: QuestionEntity? = null
)
