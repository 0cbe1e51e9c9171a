package app.ui.misc

/**
 * Which way a dialog was left: its positive or negative button, or a dismiss.
 */
enum class DialogButton {
    OnPositiveButton,
    OnNegativeButton,
    OnDismiss
}
