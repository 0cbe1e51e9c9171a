package app.callbacks2

/**
 * The composer's tooltips that the profile check asks to show: the priority-ticket hint balloon
 * and the ticket suggestion tooltip.
 */
enum class ComposerTooltipKind {
    PRIORITY_TICKET_HINT,
    TICKET_SUGGESTION,
}
