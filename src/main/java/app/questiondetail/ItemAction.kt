package app.questiondetail

/**
 * Outcome of a vote or favourite request on a question-detail item, carried by ItemPayload.
 */
enum class ItemAction {
    SUCCESS,
    FAILED,
    CANCEL
}
