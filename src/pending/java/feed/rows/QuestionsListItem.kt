/*
 * Builds one QuestionFeedRow per question and submits the rows when the builder is created. It
 * drops questions with no keywords and no content unless their type is MyPronounceQuestion, and
 * marks rows with a positive prior as emphasized.
 */
package feed.rows

import com.bratetra.alrovio.data.entity.QuestionEntity
import groups.BaseFeedBuilder
import app.feed.FeedFragment

class QuestionsListItem(
    questions: List<QuestionEntity>,
    emphasizesQuicpoint: Boolean,
    feedFragment: FeedFragment?
) : BaseFeedBuilder() {
    private var listener: FeedItemStyle? = feedFragment

    val items: ArrayList<QuestionFeedRow> =
        questions.filterNot {
            it.keywords.isNullOrEmpty() && it.type != "MyPronounceQuestion" && it.content.isNullOrEmpty()
        }.map {
            QuestionFeedRow(it, listener, it.prior > 0, emphasizesQuicpoint, false)
        }.let { ArrayList(it) }

    /**
     * Collects ids from every input question, including the ones filtered out of items.
     */
    val questionIds: List<Long> = questions.map { it.id }.toMutableList()
    init {
        submitItems(items)
    }
}
