/*
 * Pairs a locally built answer with its question id, type and language.
 */
package app.answer2

import com.bratetra.alrovio.data.entity.AnswerEntity

final data class DummyAnswer(val answer: AnswerEntity,
                             val questionId: Long,
                             val type : String,
                             val languageId : Long)
