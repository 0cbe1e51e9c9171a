/*
 * Bridges the event listener to coroutines: each onEvent reads the event's action and launches
 * QuestionDetailLoader with it in the presenter's scope, returning without waiting for the load.
 */
package app.questiondetail

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import events.EventData
import events.EventListener
import kotlinx.coroutines.launch

class AnswerActionCallback(
    private val scope: QuestionDetailPresenter,
    private val question: QuestionEntity,
    private val fragment: QuestionDetailFragment,
) : EventListener {
    override fun onEvent(data: EventData) {
        val action = data.action()
        scope.launch {
            QuestionDetailLoader(action, this@AnswerActionCallback.scope, question, fragment).invoke()
        }
    }
}
