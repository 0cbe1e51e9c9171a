package app.answer2

import com.bratetra.alrovio.data.entity.AnswerEntity

/**
 * The keyed result handed to a [ResultListener]: the answer posted to the question.
 */
class CallbackResult(private val answer: AnswerEntity) {
    fun value(): AnswerEntity = answer
}
