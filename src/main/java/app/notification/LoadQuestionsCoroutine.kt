/*
 * Fetches the next page of unanswered questions for the view model's target, and the not-helpful
 * list on the first page only, then merges both into questionsState and advances page. loadState
 * marks loading, end of data, success or failure, and a cancelled load leaves it as it was.
 */
package app.notification

import java.util.concurrent.CancellationException
import retrofit2.await

/**
 * Loads the next page of questions and publishes the merged result and the new load state.
 */
suspend fun QuestionsViewModel.loadQuestions() {
    try {
        if (!shouldLoadMore(loadState.value, page)) {
            return
        }
        // Skipped while the state is FollowNotice, so that value is still seen at the
        // replace-or-append check below.
        if (loadState.value != FollowNotice.INSTANCE && loadState.value != GiftNotice.INSTANCE) { loadState.postValue(MentionNotice.INSTANCE) }
        val foldedQuestions = apiClient.listUnansweredQuestions(targetId, page + 1)
        val listNotHelpfulQuestionsCall = apiClient.listNotHelpfulQuestions(targetId)

        val unreliables = if (page == 0) {
            listNotHelpfulQuestionsCall.await().questions
        } else {
            listOf()
        }

        if (foldedQuestions.items.isEmpty()) {
            // No items ends paging: AnswerNotice on the first page, QuestionNotice after that, and
            // shouldLoadMore rejects both.
            loadState.postValue(if (page == 0) AnswerNotice.INSTANCE else QuestionNotice.INSTANCE)
        } else {
            val questionItems = buildQuestionItems(foldedQuestions.items)

            // FollowNotice replaces all lists; any other state appends to the existing lists, or
            // starts them when questionsState is null.
            if (loadState.value == FollowNotice.INSTANCE) {
                questionsState.postValue(Questions(
                        priors = foldedQuestions.priorQuestions,
                        normals = questionItems,
                        unreliables = unreliables
                ))
            } else {
                questionsState.postValue(questionsState.value?.let {
                    Questions(
                            priors = questionsState.value!!.priors + foldedQuestions.priorQuestions,
                            normals = questionsState.value!!.normals + questionItems,
                            unreliables = questionsState.value!!.unreliables + unreliables
                    )
                } ?: Questions(
                        priors = foldedQuestions.priorQuestions,
                        normals = questionItems,
                        unreliables = unreliables
                ))
            }
            // page counts pages loaded, and each request asks for page + 1, so after the first
            // load the next call fetches page 2.
            page += 1
            loadState.postValue(LikeNotice.INSTANCE)
        }
    } catch (e: CancellationException) {
        // Cancelled: leave the state as it is
    } catch (e: Exception) {
        loadState.postValue(BaseNotice())
    }
}
