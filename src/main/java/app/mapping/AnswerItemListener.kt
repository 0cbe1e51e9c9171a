package app.mapping

/**
 * What the question detail screen (QuestionDetailFragment) is to its answer rows. The rows hold the
 * fragment itself and call it directly, so the interface declares nothing of its own.
 */
interface AnswerItemListener
