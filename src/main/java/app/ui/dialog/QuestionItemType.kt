package app.ui.dialog

/**
 * Which reaction a cancel dialog takes back. The dialog passes the ordinal in its arguments, so
 * Disagree (0) is also the default there.
 */
enum class QuestionItemType {
    Disagree, Like
}
