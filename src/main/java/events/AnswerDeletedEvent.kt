package events

/**
 * Posted when an answer was deleted (app.dialog.DeleteAnswerClickListener); the question detail
 * screen reloads its answers on it.
 */
class AnswerDeletedEvent
