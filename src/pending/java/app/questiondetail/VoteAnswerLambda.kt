package app.questiondetail

import app.async2.awaitCall
import rx.BlockingSubscriber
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
     * Sends the vote, posts its outcome, then spends one of the user's remaining votes unless the
     * question or answer is the user's own.
     */
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                val cancelAnswer =
                    viewModel.cancelAnswerLiveData
                try {
                    withContext(Dispatchers.IO) {
                        // The disagree is sent with empty content.
                        val completable = viewModel.itemRepository.apiClient.addDisagree(
                            questionId = question.id,
                            answerId = answer.id,
                            content = ""
                        )
                        // Block the IO thread until the request has finished
                        val subscriber = BlockingSubscriber(1)
                        completable.b(subscriber)
                        // Blocks the IO thread until the completable finishes, so the remaining
                        // count is only spent after the server accepted the vote.
                        subscriber.await()
                    }
                    cancelAnswer.postValue(
                        ItemPayload(ItemAction.SUCCESS, answer.id, true)
                    )

                    // Votes on one's own question or by the answerer on their own answer do not
                    // use up the allowance.
                    if (!viewModel.isOwnQuestion(question) && !QuestionDetailViewModel.isSameUserAsAnswerer(
                            question,
                            answer
                        )
                    ) {
                        val disagree = viewModel.profile.disagree
                        disagree.remainingCount = disagree.remainingCount - 1
                        // A count of zero or below means the limit is reached; for example 1
                        // remaining becomes 0 and posts VoteLimited with disagreed set.
                        if (viewModel.profile.disagree.remainingCount <= 0) {
                            viewModel.feedbackLiveData.postValue(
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
                    viewModel.cancelItemLiveData
                try {
                    withContext(Dispatchers.IO) {
                        viewModel.itemRepository.apiClient.likeAnswer(
                            questionId = question.id,
                            answerId = answer.id,
                            content = ""
                        ).awaitCall()
                    }
                    cancelItem.postValue(
                        ItemPayload(ItemAction.SUCCESS, answer.id, null, true)
                    )

                    if (!viewModel.isOwnQuestion(question) && !QuestionDetailViewModel.isSameUserAsAnswerer(
                            question,
                            answer
                        )
                    ) {
                        val like = viewModel.profile.like
                        like.remainingCount = like.remainingCount - 1
                        // Same rule for likes: reaching zero posts VoteLimited with liked set and
                        // the refresh hours from the profile.
                        if (viewModel.profile.like.remainingCount <= 0) {
                            viewModel.feedbackLiveData.postValue(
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
