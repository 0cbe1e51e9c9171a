/*
 * Value posted to QuestionsViewModel.questionsState: prior questions, normal items grouped by
 * user, and not-helpful questions.
 */
package ui.questions

import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.entity.QuestionEntity

data class Questions(
    val priors: List<QuestionEntity>,
    val normals: List<FoldedQuestionsResponseEntity.QuestionItemEntity>,
    val unreliables: List<QuestionEntity>
)
