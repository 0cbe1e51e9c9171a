/*
 * Serves as a no-argument callback: type 0 starts the question load from the initial state and
 * returns Unit, and any other type returns the fragment's viewModelFactory.
 */
package app.question2

import database.DispatchRunnable
import kotlinx.coroutines.launch
import ui.questions.EmptyState
import ui.questions.InitialState
import ui.questions.LoadedMoreState
import ui.questions.QuestionsLoadJob

internal class QuestionListProvider(val fragment: UnansweredFeedFragment, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // Starts a load job from the initial state unless LoadedMoreState was already reached
                if (fragment.viewModel.loadState.value == InitialState) {
                    // View.post queues the runnable on the recycler view's message queue, so it
                    // runs after this call returns.
                    fragment.binding.recyclerView.post(DispatchRunnable(fragment, 1))
                    val viewModel = fragment.viewModel
                    val loadState = viewModel.loadState
                    if (loadState.value != LoadedMoreState) {
                        // Moving to EmptyState before launching means a repeated call no longer
                        // sees InitialState and does not start a second load job.
                        loadState.value = EmptyState
                        viewModel.launch { QuestionsLoadJob(viewModel).load() }
                    }
                }
                return Unit
            }
            else -> return fragment.viewModelFactory
        }
    }
}
