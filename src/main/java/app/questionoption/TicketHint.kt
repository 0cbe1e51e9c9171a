package app.questionoption

/**
 * The hints that the question option screen's view model asks for after the profile loads: the
 * priority-ticket balloon and the ticket suggestion tooltip.
 */
enum class TicketHint {
    PRIORITY_BALLOON,
    SUGGESTION_TOOLTIP
}
