package app.answer2

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import io.reactivex.rxjava3.functions.Consumer
import question.QuestionType

/**
 * Takes the question fetched again after a change to it (kind 1: a featured answer was set) and
 * binds it to the screen under the question's type.
 */
class ChoiceHandler(val presenter: QuestionDetailPresenter, val type: String?, val kind: Int) : Consumer<Any> {
    override fun accept(o: Any) {
        presenter.useCase.bindQuestion(o as QuestionEntity, QuestionType.from(type))
    }
}
