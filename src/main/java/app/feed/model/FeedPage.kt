package app.feed.model

import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity

/** The folded question cards of one feed page, each a user with that user's questions. */
class FeedPage(val items: List<FoldedQuestionsResponseEntity.QuestionItemEntity>)
