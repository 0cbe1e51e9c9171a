package app.feed.model

import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity

/**
 * Turns a feed response into its page of cards, as the unanswered feed builds its items: cards
 * without an inner item are dropped, and a card of the user's own questions is split into one card
 * per question.
 */
object FeedResponseMapper {
    fun map(response: FoldedQuestionsResponseEntity, user: UserPrefEntity): FeedPage {
        val list = ArrayList<FoldedQuestionsResponseEntity.QuestionItemEntity>()
        response.items.mapNotNull { it.item }.forEach {
            if (user.id == it.user?.id) {
                it.questions.forEach { q -> list.add(FoldedQuestionsResponseEntity.QuestionItemEntity(it.user, listOf(q))) }
            } else {
                list.add(it)
            }
        }
        return FeedPage(list)
    }
}
