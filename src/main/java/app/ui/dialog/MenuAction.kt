package app.ui.dialog

/**
 * What a row of the question menu does when tapped.
 */
enum class MenuAction {
    QUESTION_REOPEN,
    QUESTION_CLOSE,
    UNSUBSCRIBE,
    SUBSCRIBE,
    QUESTION_EDIT,
    USE_TICKET,
    QUESTION_DELETE,
    BLOCK,
    REPORT,
}
