package events

import com.bratetra.alrovio.data.entity.AnswerEntity

/** Posted by QuestionDetailWorker after a question action succeeded, before the action's own event. */
class QuestionIdEvent(val questionId: Long)

/** Posted when a question was closed. */
class QuestionsClosedEvent

/** Posted when a closed question was reopened. */
class QuestionReopenedEvent

/** Posted when the user subscribed to a question. */
class QuestionSubscribedEvent

/** Posted when the user unsubscribed from a question. */
class QuestionUnsubscribedEvent

/** Posted when an answer to the question [questionId] was posted; [answer] is the saved answer. */
class AnswerPostedEvent(val questionId: Long, val answer: AnswerEntity)

/** Posted when posting an answer failed. */
class AnswerPostFailedEvent

/** Posted when an answer edit ended; [success] tells whether it was saved. */
class AnswerEditEvent {
    var success: Boolean = false
}
