package app.dispatch2

/**
 * Holds up to four values of different types for a caller that reads them back by position
 * (QuestionMoreDetailDialogFragment's questionState: the question-detail fragment, the question,
 * the choice params and the answer id).
 */
class MultiTypeHolder(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?
)
