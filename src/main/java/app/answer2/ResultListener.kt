package app.answer2

/**
 * Receives the result registered under a key (QuestionDetailFragment registers
 * QuestionDetailCallback under the question's AnswerEvent key).
 */
fun interface ResultListener {
    fun onResult(result: CallbackResult)
}
