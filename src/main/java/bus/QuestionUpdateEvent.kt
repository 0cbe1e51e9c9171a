package bus

/** The key under which a question detail screen listens for its question's updates. */
data class QuestionUpdateEvent(val questionId: Long)
