/*
 * Turns folded question cards into FoldedQuestionItem rows and submits them when the builder is
 * created. For each card, it drops questions that have no keywords and no content unless their
 * type is MyPronounceQuestion, removes priority ids, and moves the first question with a positive
 * prior to the front. Cards left empty are skipped.
 */
package feed.rows

import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import groups.BaseFeedBuilder

class FoldedFeedBuilder(
    questionItems: List<FoldedQuestionsResponseEntity.QuestionItemEntity>,
    showQuickpoint: Boolean,
    private val priorityQuestionIds: ArrayList<Long>,
    private val listener: FeedItemStyle?
) : BaseFeedBuilder() {
    val items: ArrayList<FoldedQuestionItem> = questionItems.mapNotNull { card ->
        val questions = card.questions.filterNot {
            it.keywords.isNullOrEmpty() && it.type != "MyPronounceQuestion" && it.content.isNullOrEmpty()
        }
        val unPriorityQuestions = questions.filterNot { question ->
            priorityQuestionIds.any { question.id == it }
        }
        val focused = unPriorityQuestions.toMutableList()
        val list = ArrayList<QuestionEntity>().apply {
            // Only the first positive prior moves. Example: priors [0, 2, 3] become [2, 0, 3].
            focused.firstOrNull { it.prior > 0 }?.let {
                add(it)
                focused.remove(it)
            }
            addAll(focused)
        }
        if (list.isNotEmpty()) {
            FoldedQuestionItem(list, card.user, listener, showQuickpoint)
        } else {
            null
        }
    }.let {
        ArrayList(it)
    }

    init {
        submitItems(items)
    }
}
