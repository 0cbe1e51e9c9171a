/*
 * Groups an answer entity with its question id, type and language id.
 */
package app.questiondetail

import com.bratetra.alrovio.data.entity.AnswerEntity

data class DummyAnswer(
    val answer: AnswerEntity,
    val questionId: Long,
    val type: String,
    val languageId: Long
)
