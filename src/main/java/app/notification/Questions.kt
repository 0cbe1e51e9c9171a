/*
 * Holds the three lists that loadQuestions publishes: prior questions, normal question items and
 * not-helpful questions.
 */
package app.notification

import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.entity.QuestionEntity

data class Questions(
        val priors: List<QuestionEntity>,
        val normals: List<FoldedQuestionsResponseEntity.QuestionItemEntity>,
        val unreliables: List<QuestionEntity>
)
