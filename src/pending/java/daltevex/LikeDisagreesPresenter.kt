package daltevex

import disposables.CompositeSubscription
import usecase.AnswerFeedbackUseCase

class LikeDisagreesPresenter(
        val feedbackUseCase: AnswerFeedbackUseCase
) {

    /**
     * Holds the subscriptions started by loadUsers so pause and destroy can dispose them together.
     */
    val disposables = CompositeSubscription(0)
    /**
     * Set by attachView; touching view before that throws.
     */
    lateinit var view: BaseUsersFragment

    fun attachView(view: BaseUsersFragment) { this.view = view }
}
