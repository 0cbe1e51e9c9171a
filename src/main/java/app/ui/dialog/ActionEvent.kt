package app.ui.dialog

/**
 * What a row of the answer option menu does when tapped.
 */
enum class ActionEvent {
    EDIT, DELETE, BLOCK, REPORT
}
