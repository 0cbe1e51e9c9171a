package app.callbacks

/**
 * What the tutorial's page 4 dialog hands control back to when it is dismissed (the question
 * detail presenter sets it with kind 29): the dialog itself, whose onDismiss then saves the
 * tutorial status and opens the next tutorial screen.
 */
class TutorialDialogListener(val fragment: Any, val kind: Int)
