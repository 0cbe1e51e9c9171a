/*
 * Pairs the feed's active question filter with the folded question items to show.
 */
package questions

import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter

data class NormalQuestion(
    val questionFilter: QuestionFilter,
    val normalQuestions: java.util.ArrayList<FoldedQuestionsResponseEntity.QuestionItemEntity>
)
