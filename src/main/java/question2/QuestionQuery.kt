/*
 * Pairs a search query string with a question entity.
 */
package question2

import com.bratetra.alrovio.data.entity.QuestionEntity

data class QuestionQuery(val query: String, val question: QuestionEntity) {
    override fun toString(): String = "Question(question=$question, query=$query)"
}
