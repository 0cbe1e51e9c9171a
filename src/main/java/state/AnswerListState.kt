package state

import com.bratetra.alrovio.data.entity.ProfileEntity
import app.answer2.AnswerDetailState

/**
 * The answer list that QuestionDetailPresenter keeps and hands to QuestionDetailFragment.bindState:
 * the answers shown, the question's answer count and the id of the page before them.
 */
class AnswerListState {
    var prevId: Long? = null
    var count: Long = 0L
    var answers: List<AnswerDetailState> = emptyList()
    /**
     * The viewer's profile that the list is shown for (its AI-answer allowance); null until set.
     */
    var profile: ProfileEntity? = null
    /**
     * Raised on each change made in place, so a bind sees a state that differs from the last one.
     */
    var revision: Long = 0L
}
