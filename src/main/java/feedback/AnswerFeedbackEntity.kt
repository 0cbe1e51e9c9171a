/*
 * Value record pairing an answer entity with a sentLike flag.
 */
package feedback

import com.bratetra.alrovio.data.entity.AnswerEntity

data class AnswerFeedbackEntity(val answer: AnswerEntity, val sentLike: Boolean)
