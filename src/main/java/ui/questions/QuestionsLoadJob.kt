/*
 * Loads the next page of unanswered questions for the view model's user and merges it into
 * questionsState while stepping loadState through the load. It reads page, the API client and both
 * LiveData fields from QuestionsViewModel and asks shouldFetchMore whether to go on. It increments
 * page only after a page has been posted. A refresh replaces the lists, and any other load appends
 * to them.
 */
package ui.questions

import retrofit2.await
import java.util.concurrent.CancellationException

internal class QuestionsLoadJob(private val viewModel: QuestionsViewModel) {

    suspend fun load() {
        val questionsState = viewModel.questionsState
        val userId = viewModel.userId
        val apiClient = viewModel.apiClient
        val loadState = viewModel.loadState

        try {
            if (!viewModel.shouldFetchMore(loadState.value, viewModel.page)) return

            val currentState = loadState.value
            // CompletedState is not posted while refreshing, so the RefreshingState check below
            // can still see the refresh.
            if (currentState != CancelledState && currentState != RefreshingState) {
                loadState.postValue(CompletedState)
            }

            // Pages are requested one-based: page 0 fetches page 1.
            val unanswered = apiClient.listUnansweredQuestions(userId, viewModel.page + 1)
            val unreliablesCall = apiClient.listNotHelpfulQuestions(userId)

            // Not-helpful questions are awaited only for the first page, so later pages add an
            // empty list instead of repeating them.
            val unreliables = if (viewModel.page == 0) unreliablesCall.await().questions else emptyList()
            if (unanswered.items.isEmpty()) {
                // An empty page ends paging, because IdleState and LoadedMoreState both make
                // shouldFetchMore return false.
                loadState.postValue(if (viewModel.page == 0) IdleState else LoadedMoreState)
                return
            }

            val currentQuestions = viewModel.buildItems(unanswered.items)

            if (loadState.value == RefreshingState) {
                questionsState.postValue(Questions(unanswered.priorQuestions, currentQuestions, unreliables))
            } else {
                val value = questionsState.value
                val questions = if (value != null) {
                    Questions(
                        value.priors + unanswered.priorQuestions,
                        value.normals + currentQuestions,
                        value.unreliables + unreliables
                    )
                } else {
                    Questions(unanswered.priorQuestions, currentQuestions, unreliables)
                }

                questionsState.postValue(questions)
            }

            // Reached only after posting, so a failed load leaves page unchanged and a retry asks
            // for the same page again.
            viewModel.page++
            loadState.postValue(InitialState)
        } catch (e: CancellationException) {
            // Cancellation is ignored
        } catch (e: Exception) {
            loadState.postValue(ErrorState())
        }
    }

}
