package question.update

/**
 * The request QuestionWorker makes, stored by ordinal under "type": POST (0) posts a new question
 * (QuestionOptionFragment), PUT (1) updates a posted one (QuestionUpdateScheduler).
 */
enum class HttpMethod {
    POST,
    PUT
}
