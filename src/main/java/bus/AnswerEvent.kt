package bus

/** The key under which a question detail screen listens for the results of its question's answers. */
data class AnswerEvent(val questionId: Long)
