package app.feed2

import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity

/**
 * The folded part of a feed page, as the folded feed builds it: each card's questions without
 * empty ones and without those already shown at the top, a prior question first; a card left with
 * no questions gives no row. Each question gets its own row.
 */
class BottomQuestionsItem(
    cards: List<FoldedQuestionsResponseEntity.QuestionItemEntity>,
    showHeader: Boolean,
    priorityQuestionIds: List<Long>,
    listener: QuestionFeedListener?,
) {
    var listener: QuestionFeedListener? = listener

    val items: List<QuestionFeedItem> = cards.flatMap { card ->
        val focused = card.questions.filterNot {
            it.keywords.isNullOrEmpty() && it.type != "MyPronounceQuestion" && it.content.isNullOrEmpty()
        }.filterNot { question -> priorityQuestionIds.any { question.id == it } }.toMutableList()
        val list = focused.firstOrNull { it.prior > 0 }?.let { listOf(it) + (focused - it) } ?: focused
        list.map { QuestionFeedItem(it, listener, it.prior > 0, showHeader, false) }
    }
}
