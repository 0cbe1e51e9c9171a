package app.questiondetail

import retrofit2.await

class ProfileFetchLambda(
    private val viewModel: QuestionDetailViewModel,
    private val targetId: Long,
    private val flag: Boolean,
) {
    /**
     * Any failure leaves profile unchanged and posts nothing.
     */
    suspend operator fun invoke() {
        try {
            viewModel.profile =
                    (viewModel.questionRepository as AnswerRepository).apiClient.getProfile(
                        targetId,
                        null
                    ).await().profile
            // The question count is posted only when flag is set, and only after profile has been
            // assigned.
            if (flag) {
                viewModel.hasQuickPointLiveData.postValue(viewModel.profile.numberOfQuestions)
            }
        } catch (th: Throwable) {
            return
        }
    }
}
