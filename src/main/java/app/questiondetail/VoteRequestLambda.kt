/*
 * Withdraws a disagree or like on an answer, with the same flow as adding one. The request runs on
 * Dispatchers.IO, then a SUCCESS or FAILED ItemPayload keyed by toId goes to cancelEvent or
 * cancelItemEvent. Instead of changing remainingCount locally, a successful withdrawal starts
 * ProfileLoadCoroutine for the current user.
 */
package app.questiondetail

import app.answer2.ProfileLoadCoroutine
import app.answer2.QuestionDetailViewModel

import retrofit2.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Mode 0 removes a disagree, any other mode removes a like
class VoteRequestLambda(
    private val viewModel: QuestionDetailViewModel,
    private val fromId: Long,
    private val toId: Long,
    private val mode: Int
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                val cancelAnswer =
                    viewModel.cancelEvent
                try {
                    withContext(Dispatchers.IO) {
                        // fromId is sent as the question id and toId as the answer id.
                        val completable = viewModel.itemRepository.apiClient.removeDisagree(
                            questionId = fromId,
                            answerId = toId
                        )
                        // Blocks the IO thread until the request has finished, so withContext
                        // returns only once it completes, keeping the SUCCESS post after it.
                        completable.blockingAwait()
                    }
                    // false in the third argument marks a removed disagree, where adding one posts
                    // true.
                    cancelAnswer.postValue(
                        ItemPayload(ItemAction.SUCCESS, toId, false)
                    )

                    val id = viewModel.currentUser.id
                    // viewModel.launch starts the profile load as its own coroutine, so invoke
                    // returns without waiting for it.
                    viewModel.launch { ProfileLoadCoroutine(viewModel, id, false)(this) }
                } catch (e: Throwable) {
                    cancelAnswer.postValue(
                        ItemPayload(ItemAction.FAILED, toId)
                    )
                }
            }
            else -> {
                val cancelItem =
                    viewModel.cancelItemEvent
                try {
                    withContext(Dispatchers.IO) {
                        // await suspends and throws on failure, so FAILED is posted and no profile
                        // load starts.
                        viewModel.itemRepository.apiClient.unlikeAnswer(
                            questionId = fromId,
                            answerId = toId
                        ).await()
                    }
                    // null then false mirrors the like payload, where adding a like posts true in
                    // the fourth argument.
                    cancelItem.postValue(
                        ItemPayload(ItemAction.SUCCESS, toId, null, false)
                    )

                    val id = viewModel.currentUser.id
                    viewModel.launch { ProfileLoadCoroutine(viewModel, id, false)(this) }
                } catch (e: Throwable) {
                    cancelItem.postValue(
                        ItemPayload(ItemAction.FAILED, toId)
                    )
                }
            }
        }
    }
}
