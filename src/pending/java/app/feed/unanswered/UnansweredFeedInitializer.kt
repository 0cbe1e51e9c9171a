/*
 * Serves two roles chosen by n: mode 0 reacts to scrolling by starting another question load, and
 * any other mode returns the fragment's viewModelFactory for the view model delegate.
 */
package app.feed.unanswered

import app.notification.CommentNotice
import app.notification.LikeNotice
import app.notification.LoadQuestionsCoroutine
import app.notification.QuestionNotice
import app.ui.TaskRunnable
import kotlinx.coroutines.launch

class UnansweredFeedInitializer(val f: UnansweredFeedFragment, val n: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (n) {
            0 -> {
            val current = f.viewModel.loadState.value
            // Acts only when the load state is LikeNotice. The state is switched to CommentNotice
            // before launching, so a further scroll does not start a second load.
            if (current == LikeNotice) {
                f.binding.recyclerView.post(TaskRunnable(f, 19))

                val viewModel = f.viewModel
                val loadState2 = viewModel.loadState
                if (loadState2.value != QuestionNotice) {
                    loadState2.value = CommentNotice
                    viewModel.launch(block = LoadQuestionsCoroutine(viewModel, null))
                }
            }
            }
            else -> {
                return f.viewModelFactory
            }
        }
        return Unit
    }
}
