package app.question

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.param.ChoiceParams

import java.util.concurrent.CancellationException

import question.QuestionType

class CreateChoiceCoroutine(private val presenter: QuestionDetailModel,
                            private val questionId: Long,
                            private val params: ChoiceParams,
                            private val shouldNavigate: Boolean,
                            private val keywordId: Long?) {

    suspend fun create() {
        try {
            // blockingGet blocks this thread until the emission and rethrows a stream
            // error into the catch below.
            val question = presenter.repository.sendChoice(questionId, params).blockingGet()

            presenter.bindQuestion(question as QuestionEntity, QuestionType.CHOICE)

            val presenter = presenter.presenter
            presenter.showError(R.string.flash_messages_answers_create)

            // Enabling and focusing the comment input happen only when shouldNavigate is set, after the
            // success message.
            if (shouldNavigate) {
                presenter.view.enableCommentEditing()
                presenter.focusCommentInput(keywordId)
            }
        } catch (e: CancellationException) {
        } catch (e: Exception) {
            val presenter = presenter.presenter
            // On failure "not_understand" is shown unselected again.
            presenter.view.setKeywordChoiced("not_understand", false)
            presenter.view.answerAdapter2.notifyDataSetChanged()
        }
    }
}
