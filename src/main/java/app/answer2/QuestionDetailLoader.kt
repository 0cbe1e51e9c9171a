package app.answer2

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import events.AnswerPostedEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Runs in the presenter's scope (main thread): the posted answer goes to the fragment's
 * posted-answer handler, which puts it in the list in place of the local copy.
 */
internal class QuestionDetailLoader(private val answer: AnswerEntity,
                                    private val presenter: QuestionDetailPresenter,
                                    private val question: QuestionEntity,
                                    private val fragment: QuestionDetailFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.onSuccessToPostAnswer(AnswerPostedEvent(question.id, answer))
    }
}
