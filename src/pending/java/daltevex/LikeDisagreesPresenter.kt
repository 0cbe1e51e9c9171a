package daltevex

import io.reactivex.rxjava3.disposables.CompositeDisposable as CompositeSubscription
import usecase.AnswerFeedbackUseCase

class LikeDisagreesPresenter(
        val feedbackUseCase: AnswerFeedbackUseCase
) {

    /**
     * Holds the subscriptions started by loadUsers so pause and destroy can dispose them together.
     */
    val disposables = CompositeSubscription()
    /**
     * Set by attachView; touching view before that throws.
     */
    lateinit var view: BaseUsersFragment

    fun attachView(view: BaseUsersFragment) { this.view = view }
}
