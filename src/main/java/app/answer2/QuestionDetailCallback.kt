/*
 * Turns a callback result into coroutine work. Each result's value is handed, together with the
 * question and the fragment, to a QuestionDetailLoader launched in the presenter's scope.
 */
package app.answer2

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import kotlinx.coroutines.launch

internal final class QuestionDetailCallback(private final val viewModel: QuestionDetailPresenter,
                                      private final val question: QuestionEntity,
                                      private final val fragment: QuestionDetailFragment
        ) : ResultListener {

    public final override fun onResult(result: CallbackResult) {
        val response = result.value()
        // The loader is passed as the coroutine body, so it runs in the context that the
        // presenter's scope supplies.
        viewModel.launch(block = QuestionDetailLoader(response, viewModel, question, fragment))
    }


}
