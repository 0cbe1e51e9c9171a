/*
 * Bundles a question filter with three separate lists: priority questions, ones with audio answers
 * and ones with corrections.
 */
package questions

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter

data class PriorityQuestion(
    val questionFilter: QuestionFilter,
    val priorityQuestions: List<QuestionEntity>,
    val questionsWithAudioAnswer: List<QuestionEntity>,
    val questionsWithCorrection: List<QuestionEntity>
)
