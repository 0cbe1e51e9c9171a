package app.feed.model

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter

/**
 * The top of a feed page: the filter it was loaded with, the priority questions, the questions
 * with a video or audio answer, and those with a correction.
 */
data class FeedContent(
    val filter: QuestionFilter,
    val priorQuestions: List<QuestionEntity>,
    val questionsWithAnswer: List<QuestionEntity>,
    val questionsWithCorrection: List<QuestionEntity>,
)
