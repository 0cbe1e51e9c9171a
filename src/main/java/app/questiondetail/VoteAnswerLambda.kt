/*
 * Sends a like or disagree for one answer, then reports the result and spends local vote quota.
 * The request runs inside withContext(Dispatchers.IO). Only after it returns is a SUCCESS
 * ItemPayload posted, to cancelEvent for disagrees or to cancelItemEvent for likes. Any Throwable
 * inside the try posts FAILED with the answer id instead. On success the matching counter in
 * viewModel.profile is lowered in place, and once it reaches zero a VoteLimited goes to
 * likeLimitEvent.
 */
package app.questiondetail

import app.answer2.QuestionDetailViewModel
import app.answer2.VoteLimited

import retrofit2.await
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Mode 0 adds a disagree, any other mode adds a like
class VoteAnswerLambda(
    private val viewModel: QuestionDetailViewModel,
    private val question: QuestionEntity,
    private val answer: AnswerEntity,
    private val mode: Int
) {
    /**
     * Suspends until the vote request has finished and its result has been posted.
     */
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                val cancelAnswer =
                    viewModel.cancelEvent
                try {
                    withContext(Dispatchers.IO) {
                        val completable = viewModel.itemRepository.apiClient.disagreeAnswer(
                            questionId = question.id,
                            answerId = answer.id,
                            body = ""
                        )
                        // blockingAwait rethrows the Completable's error, which lands in the catch
                        // below and becomes a FAILED post.
                        completable.blockingAwait()
                    }
                    cancelAnswer.postValue(
                        ItemPayload(ItemAction.SUCCESS, answer.id, true)
                    )

                    // Votes on the user's own question or own answer do not use up the quota.
                    if (!viewModel.isQuestionOwner(question) && !QuestionDetailViewModel.isOwnAnswer(
                            question,
                            answer
                        )
                    ) {
                        val disagree = viewModel.profile.disagree
                        // Example: remainingCount 1 becomes 0, so the check holds and VoteLimited
                        // is posted with disagreed = true; from 3 it becomes 2 and nothing is
                        // posted.
                        disagree.remainingCount = disagree.remainingCount - 1
                        if (viewModel.profile.disagree.remainingCount <= 0) {
                            viewModel.likeLimitEvent.postValue(
                                VoteLimited(
                                    viewModel.profile.disagree.hoursUntilNextCountRefresh,
                                    disagreed = true
                                )
                            )
                        }
                    }
                } catch (e: Throwable) {
                    cancelAnswer.postValue(
                        ItemPayload(ItemAction.FAILED, answer.id)
                    )
                }
            }
            else -> {
                val cancelItem =
                    viewModel.cancelItemEvent
                try {
                    withContext(Dispatchers.IO) {
                        // Retrofit's await suspends instead of blocking and throws for an
                        // unsuccessful response, which the catch turns into FAILED.
                        viewModel.itemRepository.apiClient.likeAnswer(
                            questionId = question.id,
                            answerId = answer.id,
                            body = ""
                        ).await()
                    }
                    // Like results put true in the fourth ItemPayload argument, where disagree
                    // results use the third.
                    cancelItem.postValue(
                        ItemPayload(ItemAction.SUCCESS, answer.id, null, true)
                    )

                    if (!viewModel.isQuestionOwner(question) && !QuestionDetailViewModel.isOwnAnswer(
                            question,
                            answer
                        )
                    ) {
                        val like = viewModel.profile.like
                        like.remainingCount = like.remainingCount - 1
                        // Same rule as for disagrees, but the like counter is used and liked =
                        // true marks which quota ran out.
                        if (viewModel.profile.like.remainingCount <= 0) {
                            viewModel.likeLimitEvent.postValue(
                                VoteLimited(
                                    viewModel.profile.like.hoursUntilNextCountRefresh,
                                    liked = true
                                )
                            )
                        }
                    }
                } catch (e: Throwable) {
                    cancelItem.postValue(
                        ItemPayload(ItemAction.FAILED, answer.id)
                    )
                }
            }
        }
    }
}
