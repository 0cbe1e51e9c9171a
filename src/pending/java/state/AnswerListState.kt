package state

import app.answer2.AnswerDetailState

/**
 * The answer list that QuestionDetailPresenter keeps and hands to QuestionDetailFragment.bindState:
 * the answers shown, the question's answer count and the id of the page before them.
 */
class AnswerListState {
    var prevId: Long? = null
    var count: Long = 0L
    var answers: List<AnswerDetailState> = emptyList()
}
