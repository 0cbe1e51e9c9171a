package feedback

/**
 * One step of the answer-feedback flow that FeedbackViewModel hands on to its collectors: a vote
 * (FeedbackVote) or a dialog event (FeedbackEvent).
 */
interface IntKeyParam

/** The outcome of sending a vote on an answer: yes/no on its usefulness or on a disagreement, or a failed send. */
enum class FeedbackVote : IntKeyParam {
    YES_VOTE,
    NO_VOTE,
    YES_DISAGREE,
    NO_DISAGREE,
    FAILED,
}

/** Events of the feedback dialog itself. */
enum class FeedbackEvent : IntKeyParam {
    DIALOG_SHOWN,
}
