package media

/**
 * The character limit that a question text field went over, kept by the composer and the editor
 * for the limit alert: the limit, and whether the field was the supplement.
 */
class AttachmentTask(val limit: Int, val supplement: Boolean)
