package app.ui.widget

/**
 * The screen that a FloatingProvideAnswerView's click leads to the answer field of: the click
 * handlers read it back from the view.
 */
interface ProvideAnswerListener
