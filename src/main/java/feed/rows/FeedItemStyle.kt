package feed.rows

import com.bratetra.alrovio.data.entity.QuestionEntity

/**
 * What a feed's question rows report to the screen that lists them (the unfolded feed).
 */
interface FeedItemStyle {
    fun onFeedAction(position: Int, selected: Boolean, questionId: Long, checked: Boolean): Boolean

    fun onQuestionsChanged(questions: List<QuestionEntity>)

    fun showQuickPointDialog()

    fun onRefresh()

    fun onUserClicked(userId: Long?)

    fun openQuestion(question: QuestionEntity, isTwitterEventRequired: Boolean, fromPush: Boolean, cell: Int)
}
